package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.io.File;

/**
 * The say verb's start, run on the SpeechPlayback thread: a TextToSpeech whose init listener picks
 * the voice and writes the text to the file, which is then played with the voice effects.
 */
public final class SpeakRunnable implements Runnable {
    private final Context context;
    private final String voiceName;
    private final float rate;
    private final String text;
    private final File file;
    private final String utteranceId;
    private final VoiceFx fx;

    public SpeakRunnable(Context context, String voiceName, float rate, String text, File file, String utteranceId, VoiceFx fx) {
        this.context = context;
        this.voiceName = voiceName;
        this.rate = rate;
        this.text = text;
        this.file = file;
        this.utteranceId = utteranceId;
        this.fx = fx;
    }

    @Override
    public void run() {
        ValueHolder engineHolder = new ValueHolder();
        engineHolder.value = new TextToSpeech(context, new SpeechInitListener(engineHolder, voiceName, rate, text, file, utteranceId, context, new SpeechCallback(fx)));
    }
}
