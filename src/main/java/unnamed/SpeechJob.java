package unnamed;

import android.speech.tts.TextToSpeech;
import kotlin.Unit;

import kotlin.Unit;

/**
 * Speaking one page: the engine speaks its text at the reader's rate under this utterance id, but
 * only while the epoch it was made in is still the reader's (a pause, seek or new list since makes
 * it stale).
 */
public final class SpeechJob implements Callback {
    public final int epoch;
    public final ReadingPage page;
    public final String id;

    public SpeechJob(int epoch, ReadingPage page, String id) {
        this.epoch = epoch;
        this.page = page;
        this.id = id;
    }

    public void speak(TextToSpeech tts) {
        if (epoch != JarvisReader.epoch) {
            return;
        }
        tts.setSpeechRate(JarvisReader.rate);
        tts.speak(page.text, TextToSpeech.QUEUE_FLUSH, null, id);
    }

    @Override
    public Object invoke(Object tts) {
        speak((TextToSpeech) tts);
        return Unit.INSTANCE;
    }
}
