/*
 * Resumption frame for a suspended SuspendRunner.run call, keeping the resumed value and
 * re-entering run with itself.
 */
package unnamed;

public final class GatewayConnectContinuation extends Continuation2 {
    public ConnectStep state;
    public String tag;
    public Object result;
    public int labelBits;
    public final SuspendRunner owner;

    public GatewayConnectContinuation(SuspendRunner suspendRunner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
