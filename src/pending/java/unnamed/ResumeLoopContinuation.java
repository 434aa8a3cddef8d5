/*
 * Resumption frame for a suspended SuspendPipeline.resume call.
 */
package unnamed;

public final class ResumeLoopContinuation extends Continuation2 {
    public Object result;
    public int labelBits;
    public final SuspendPipeline owner;

    public ResumeLoopContinuation(SuspendPipeline suspendPipeline, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
