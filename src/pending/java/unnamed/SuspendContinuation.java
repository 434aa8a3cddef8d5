/*
 * Resumes a call into SuspendTarget: t stores the incoming result, sets the sign bit of label and
 * re-enters receiver.invoke with this object.
 */
package unnamed;

public final class SuspendContinuation extends tp0 {
    public Object result;
    public int label;
    public final SuspendTarget receiver;

    public SuspendContinuation(SuspendTarget receiver, tp0 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.invoke(null, this);
    }
}
