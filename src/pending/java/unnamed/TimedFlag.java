/*
 * Event that carries a boolean flag together with the long timestamp given at construction.
 */
package unnamed;

public final class TimedFlag extends TimedEvent {
    public final long timestamp;
    public final boolean enabled;

    public TimedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
