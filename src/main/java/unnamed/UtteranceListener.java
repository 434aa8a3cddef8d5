package unnamed;

import android.speech.tts.UtteranceProgressListener;

/**
 * The reader's engine progress: when the utterance of the current page ("epoch:index") is done,
 * the reader moves to the next page and its advance task speaks it.
 */
public final class UtteranceListener extends UtteranceProgressListener {
    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        JarvisReader.mainHandler.post(() -> {
            if ((JarvisReader.epoch + ":" + JarvisReader.pageIndex).equals(utteranceId)) {
                JarvisReader.pageIndex++;
                JarvisReader.mainHandler.post(JarvisReader.advanceTask);
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
    }
}
