/*
 * Immutable value holding a time range in milliseconds and a result limit, compared and hashed
 * over all three fields.
 */
package unnamed;

public final class CalendarEventsRequest {
    public final long startMs;
    public final long endMs;
    public final int limit;

    /**
     * Parameter order (limit, startMs, endMs) differs from field order, so callers must pass the
     * limit first.
     */
    public CalendarEventsRequest(int limit, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CalendarEventsRequest)) {
            return false;
        }
        CalendarEventsRequest other = (CalendarEventsRequest) object;
        if (this.startMs != other.startMs) {
            return false;
        }
        if (this.endMs != other.endMs) {
            return false;
        }
        return this.limit == other.limit;
    }

    @Override
    public final int hashCode() {
        // The hash starts from startMs times 31, folds in endMs through StringBuilders.mixHash,
        // then adds limit's hash; Integer.hashCode(limit) is limit itself, so a limit of 5 adds 5.
        int result = Long.hashCode(this.startMs) * 31;
        int mixed = StringBuilders.mixHash(this.endMs, result, 31);
        return Integer.hashCode(this.limit) + mixed;
    }

    @Override
    public final String toString() {
        return "CalendarEventsRequest(startMs=" + this.startMs + ", endMs=" + this.endMs + ", limit=" + this.limit + ")";
    }
}
