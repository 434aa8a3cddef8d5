/*
 * Continuation frame that, on resumption, stores the resumed value, sets the top bit of
 * resultFlags and calls owner.invoke again with this frame as its continuation and placeholder
 * null and zero arguments.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationFrame {
    public final SuspendOwner owner;
    public int label;
    public FqType cachedFq;
    public AtType cachedAt;
    public Long cachedLong;
    public Object result;
    public int resultFlags;

    public SuspendLambdaContinuation(SuspendOwner owner, ContinuationFrame continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, 0, null, null, this);
    }
}
