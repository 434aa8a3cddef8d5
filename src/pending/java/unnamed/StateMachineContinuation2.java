/*
 * Holds the saved state of a suspended PendingOperation.perform call: on resume it stores the
 * result, flags the label, and calls perform again with itself.
 */
package unnamed;

public final class StateMachineContinuation2 extends Continuation2 {
    public long firstArg;
    public long secondArg;
    public Object result;
    public int label;
    public final PendingOperation owner;

    public StateMachineContinuation2(PendingOperation owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(0L, 0L, this);
    }
}
