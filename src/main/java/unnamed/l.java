package unnamed;

/** Check under the short name some files construct it with. */
public final class l extends Check {
    public l(int kind) {
        super(kind);
    }

    /** Logs a warning line under the app's tag. */
    public static void s(String message) {
        android.util.Log.w("OpenClaw", message);
    }
}
