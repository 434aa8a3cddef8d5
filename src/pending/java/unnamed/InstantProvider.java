package unnamed;

// Instant provider
public interface InstantProvider {

    /**
     * Converts this value to a TimePoint.
     */
    TimePoint toInstant();
}
