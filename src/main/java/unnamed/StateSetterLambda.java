package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Kind 5: a field's change (text, switch, choice) stored in its state as it is. */
public final class StateSetterLambda implements Callback {
    public final MutableState state;
    public final int kind;

    public StateSetterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
