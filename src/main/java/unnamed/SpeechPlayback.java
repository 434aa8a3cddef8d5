package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The say verb's own thread: speech is written to a file and played there, one utterance after another. */
public final class SpeechPlayback {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("jarvis-say");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private SpeechPlayback() {
    }
}
