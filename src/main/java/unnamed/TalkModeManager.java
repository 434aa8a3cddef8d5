package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import kotlinx.coroutines.CompletableDeferred;

/** Talk mode's speech engines: the TextToSpeech made once under lock, and the request awaiting it. */
public final class TalkModeManager {
    public final Object lock = new Object();
    public final Context context;
    public TextToSpeech tts;
    public CompletableDeferred pendingTts;

    public TalkModeManager(Context context) {
        this.context = context;
    }
}
