package unnamed;

import kotlin.Unit;

/**
 * A flag state's setters on the web screen: kind 20 marks the page shown, 21 opens the menu and 22
 * closes it.
 */
public final class FlagSetter implements qk1 {
    public final MutableState state;
    public final int kind;

    public FlagSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.state.setValue(this.kind != 22);
        return Unit.INSTANCE;
    }
}
