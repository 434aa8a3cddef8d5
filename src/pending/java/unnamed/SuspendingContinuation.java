/*
 * Handles resumption for SlotHolder.getLocation. t saves the value in result, sets label's sign
 * bit, and re-enters getLocation with null and itself.
 */
package unnamed;

public final class SuspendingContinuation extends tp0 {
    public Object result;
    public int label;
    public final SlotHolder handler;

    public SuspendingContinuation(SlotHolder handler, tp0 continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.handler.getLocation(null, this);
    }
}
