/*
 * CancellationException that records an int reason code and the CancellationOwner it belongs to,
 * both set once in the constructor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancelled extends CancellationException {
    public final CancellationOwner job;
    public final int reason;

    public CoroutineCancelled(int i, CancellationOwner cancellationOwner) {
        this.reason = i;
        this.job = cancellationOwner;
    }
}
