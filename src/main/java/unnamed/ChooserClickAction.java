package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: a chooser's click, which hands its entry to the chooser's callback. */
public final class ChooserClickAction implements qk1 {
    public final int kind;
    public final Function1 callback;
    public final Object entry;

    public ChooserClickAction(int kind, Function1 callback, Object entry) {
        this.kind = kind;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object a() {
        this.callback.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
