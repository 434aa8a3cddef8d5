package unnamed;

import kotlin.Unit;

/** Raises a counter by one: the web view's rebuild (kind 1) and the page's retry (kind 2). */
public final class CounterIncrement implements qk1 {
    public final qc3 counter;
    public final int kind;

    public CounterIncrement(qc3 counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.counter.setIntValue(this.counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
