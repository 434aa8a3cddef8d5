package unnamed;

/** A playback session as PlaybackSessionHolder keeps it: the action that ends it. */
public final class ActionHandle {
    public final int kind;
    public final Object action;

    public ActionHandle(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }
}
