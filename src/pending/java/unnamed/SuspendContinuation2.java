/*
 * Continuation that, on resume, stores the incoming result, sets the sign bit of resultFlags and
 * calls the producer again with itself as continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public final SuspendFunctionOwner producer;
    public Object result;
    public int resultFlags;

    public SuspendContinuation2(SuspendFunctionOwner owner, Continuation2 continuation2) {
        super(continuation2);
        this.producer = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.producer.invoke(null, this);
    }
}
