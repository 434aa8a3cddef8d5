package unnamed;


/**
 * The library case moved out of the pending TimeUnitFunction; no job reaches it: the default, the
 * compose-runtime withFrameMillis lambda (frame nanoseconds to milliseconds).
 */
public final class TimeUnitFunction implements Callback {
    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            default:
            {
                long longValue = ((Number) p0).longValue();
                Callback next = this.delegate;
                return next.apply(longValue / 1000000L);
            }
        }
    }
}
