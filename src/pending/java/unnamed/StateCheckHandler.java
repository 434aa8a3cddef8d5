/*
 * Checks status events against a StatusTracker and applies them, with the handling chosen by the
 * kind fixed at construction. Kind 0 passes a StatusUpdated or StatusCleared event to
 * StatusTracker.apply only when its id matches the tracker's current entry. Any other kind ignores
 * its argument and applies StatusReset.INSTANCE.
 */
package unnamed;

public final class StateCheckHandler implements SuspendFunction2 {
    public final int kind;
    public final StatusTracker tracker;

    public StateCheckHandler(StatusTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object arg, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        StatusTracker tracker = this.tracker;
        switch (this.kind) {
            case 0: {
                StatusEvent event = (StatusEvent) arg;
                StatusEntry current = tracker.current;
                if (event instanceof StatusUpdated) {
                    // A matching id applies the update and returns Unit, while a different id goes
                    // to Check.failWith instead of reaching the tracker.
                    if (((StatusUpdated) event).id.equals(current.id)) {
                        StatusTracker.apply(tracker, event);
                        return unit;
                    }
                    Check.failWith("Check failed.");
                } else {
                    // Events of any other type return Unit without touching the tracker.
                    if (!(event instanceof StatusCleared)) {
                        return unit;
                    }
                    if (Equality.areEqual(((StatusCleared) event).id, current.id)) {
                        StatusTracker.apply(tracker, event);
                        return unit;
                    }
                    Check.failWith("Check failed.");
                }
                return null;
            }
            default: {
                StatusTracker.apply(tracker, StatusReset.INSTANCE);
                return unit;
            }
        }
    }
}
