package unnamed;

import android.content.Context;

import java.io.File;

/** What the say verb does with the written speech: plays it, with these voice effects, on its own thread. */
public final class SpeechCallback {
    private final VoiceFx fx;

    public SpeechCallback(VoiceFx fx) {
        this.fx = fx;
    }

    public void written(Context context, File wav) {
        SpeechPlayback.handler.post(new DispatchRunnable(context, wav, fx, 19));
    }
}
