/*
 * Each say utterance gets one listener. On success the engine is closed and the file goes on
 * through SpeechCallback to the say thread. On error the engine is closed and the file is removed,
 * so nothing plays.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.io.File;

/** Follows the say verb's synthesis to its file: the engine is shut down, and a written file played. */
public final class SpeechProgressListener extends UtteranceProgressListener {
    private final TextToSpeech engine;
    private final Context context;
    private final File file;
    private final SpeechCallback listener;

    public SpeechProgressListener(TextToSpeech engine, Context context, File file, SpeechCallback listener) {
        this.engine = engine;
        this.context = context;
        this.file = file;
        this.listener = listener;
    }

    /**
     * Only the end of writing matters, so the start is ignored.
     */
    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Each say builds its own engine in SpeakRunnable, so it is shut down once its single file
        // is written, before playback is posted.
        engine.shutdown();
        listener.written(context, file);
    }

    @Override
    public void onError(String utteranceId) {
        Log.w("JarvisSay", "speech not written: " + utteranceId);
        engine.shutdown();
        // The file is deleted rather than passed on, so a failed utterance leaves only the
        // warning.
        file.delete();
    }
}
