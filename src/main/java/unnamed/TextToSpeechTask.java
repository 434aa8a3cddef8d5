/*
 * Runnable that carries an integer result and a kind, and reacts to one of two events on
 * JarvisReader's shared static state. Kind 0 handles the text-to-speech engine's initialisation
 * status: on failure it drops queued requests and reports the failure, and on success it
 * configures the engine and runs the queued callbacks against it. Any other kind treats the result
 * as an audio focus change and pauses or resumes reading.
 */
package unnamed;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

public final class TextToSpeechTask implements Runnable {
    public final int resultCode;
    public final int kind;

    /**
     * Note the argument order: the result comes first and the kind second.
     */
    public TextToSpeechTask(int resultCode, int kind) {
        this.kind = kind;
        this.resultCode = resultCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList queue = JarvisReader.speechQueue;
        int kind = this.kind;
        TextToSpeech textToSpeech = JarvisReader.tts;
        int resultCode = this.resultCode;
        switch (kind) {
            case 0:
                // A null engine counts as failure even when the status is SUCCESS, because the
                // queued callbacks need an engine to run against.
                if (resultCode != TextToSpeech.SUCCESS || textToSpeech == null) {
                    queue.clear();
                    JarvisReader.tts = null;
                    JarvisReader.failReading("this phone has no working text-to-speech engine");
                    return;
                } else {
                    textToSpeech.setAudioAttributes(JarvisReader.speechAttributes);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceListener());
                    JarvisReader.ttsReady = true;
                    // Run the requests queued while the engine was starting
                    Iterable pending = ListUtils.toList(queue);
                    queue.clear();
                    for (Callback callback : (Iterable<Callback>) pending) {
                        callback.call(textToSpeech);
                    }
                    return;
                }
            default:
                // Audio focus change: a transient loss pauses and remembers it, a full loss pauses, a regain resumes
                if (resultCode != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && resultCode != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (resultCode != AudioManager.AUDIOFOCUS_LOSS) {
                        if (resultCode == AudioManager.AUDIOFOCUS_GAIN && JarvisReader.pausedByFocusLoss) {
                            JarvisReader.pausedByFocusLoss = false;
                            JarvisReader.INSTANCE.resume();
                            return;
                        }
                        // A gain with no earlier transient pause is ignored, as is any other focus
                        // code.
                        return;
                    }
                    JarvisReader.pausedByFocusLoss = false;
                    if (JarvisReader.playing) {
                        JarvisReader.pause(false);
                        return;
                    }
                    return;
                }
                if (JarvisReader.playing) {
                    JarvisReader.pause(true);
                    JarvisReader.pausedByFocusLoss = true;
                    return;
                }
                return;
        }
    }
}
