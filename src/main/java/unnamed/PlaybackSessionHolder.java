package unnamed;

/** The talk audio playing now (an ActionHandle whose action ends it), replaced under lock. */
public final class PlaybackSessionHolder {
    public final Object lock = new Object();
    public Object current;

    /** Forgets session if it is still the current one. */
    public void clear(Object session) {
        synchronized (lock) {
            if (current == session) {
                current = null;
            }
        }
    }
}
