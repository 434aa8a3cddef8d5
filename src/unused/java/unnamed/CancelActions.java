/*
 * Runs one of three cancel actions picked by kind when b gets an error. Kind 0 cancels a
 * ScheduledFuture with mayInterruptIfRunning false, kind 1 passes the error to the target's j
 * method, and any other kind calls the target's a method. toString names each case, and target
 * must have the type its kind casts to.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelActions implements l90 {
    public final int kind;
    public final Object target;

    public CancelActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Throwable error) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((sk1) this.target).j(error);
                return;
            default:
                ((y01) this.target).a();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + ']';
            case 1:
                return "CancelHandler.UserSupplied[" + ((sk1) this.target).getClass().getSimpleName() + '@' + hv0.f(this) + ']';
            default:
                return "DisposeOnCancel[" + ((y01) this.target) + ']';
        }
    }
}
