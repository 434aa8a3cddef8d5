/*
 * Callback that, for kind 0, wraps each RequestItem in a QueuedItem with a fresh id and the
 * delegate as its next step; any other kind throws.
 */
package unnamed;

public final class TimeUnitFunction implements Callback {
    public final int kind;
    public final Callback delegate;

    public TimeUnitFunction(int kind, Callback function1) {
        this.kind = kind;
        this.delegate = function1;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
            {
                RequestItem requestItem = (RequestItem) p0;
                long id;
                // The counter is read and advanced under ItemIds.LOCK so concurrent calls get
                // distinct ids; e.g. nextId 5 gives id 5 and leaves 6.
                synchronized (ItemIds.LOCK) {
                    id = ItemIds.nextId++;
                }
                Callback next = this.delegate;
                return new QueuedItem(id, requestItem, next);
            }
            // The default (compose-runtime withFrameMillis) is library code no job reaches:
            // src/unused/java/unnamed/TimeUnitFunction.java.
            default:
                throw new IllegalStateException("TimeUnitFunction kind " + kind);
        }
    }
}
