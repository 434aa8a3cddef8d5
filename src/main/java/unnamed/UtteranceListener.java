package unnamed;

import android.speech.tts.UtteranceProgressListener;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

/**
 * An engine's progress. The reader's (no arguments): when the utterance of the current page
 * ("epoch:index") is done, the reader moves to the next page and its advance task speaks it. Talk
 * mode's: completes the wait for the manager's active utterance when it is done, or fails it.
 */
public final class UtteranceListener extends UtteranceProgressListener {
    public final TalkModeManager manager;
    public final CompletableDeferred completion;

    public UtteranceListener(TalkModeManager manager, CompletableDeferred completion) {
        this.manager = manager;
        this.completion = completion;
    }

    public UtteranceListener() {
        this(null, null);
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        if (manager != null) {
            if (utteranceId.equals(manager.activeUtteranceId)) {
                completion.complete(Unit.INSTANCE);
            }
            return;
        }
        JarvisReader.mainHandler.post(() -> {
            if ((JarvisReader.epoch + ":" + JarvisReader.pageIndex).equals(utteranceId)) {
                JarvisReader.pageIndex++;
                JarvisReader.mainHandler.post(JarvisReader.advanceTask);
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
        if (manager != null) {
            completion.completeExceptionally(new IllegalStateException("TextToSpeech failed"));
        }
    }
}
