/*
 * Continuation for owner.collect that keeps L$0, L$1 and label across suspension; on resume it
 * stores the result, sets label's sign bit, and calls collect again with itself.
 */
package unnamed;

public final class SuspendCollectorImpl extends ContinuationImpl {
    public SuspendCollectorImpl(SuspendCollector owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

    public Object L$0;
    public CollectorSlot L$1;
    public int label;
    public Object result;
    public final SuspendCollector owner;
}
