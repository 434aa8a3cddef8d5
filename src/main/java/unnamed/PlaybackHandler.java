package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, where the play verb starts its player. */
public final class PlaybackHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PlaybackHandler() {
    }
}
