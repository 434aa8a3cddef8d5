/*
 * Passes updates, snapshot and offset straight to the wrapped StateSource but renumbers its state
 * code from StateCodes.toCode: 1 becomes 2, 2 becomes 3, 3 becomes 1, and any other code becomes
 * 0.
 */
package unnamed;

public final class StateAdapter implements StateFlow {
    public final StateSource delegate;

    public StateAdapter(StateSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Update update) {
        this.delegate.accept(update);
    }

    @Override
    public final DefaultSpec getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final int getState() {
        int code = StateCodes.toCode(this.delegate.getState());
        if (code == 1) return 2;
        if (code == 2) return 3;
        if (code == 3) return 1;
        return 0;
    }

    @Override
    public final long getOffset() {
        return this.delegate.getOffset();
    }
}
