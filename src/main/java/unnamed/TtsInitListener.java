package unnamed;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

/**
 * Finishes an engine's setup. TalkModeManager's: keeps the new engine and completes the waiting
 * request, or fails it; either way the manager's request is no longer pending. The reader's (no
 * arguments): hands the status to TextToSpeechTask kind 0 on the main thread.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ObjectRef created;
    public final CoroutineScope scope;
    public final TalkModeManager manager;
    public final ObjectRef pending;

    public TtsInitListener(ObjectRef created, CoroutineScope scope, TalkModeManager manager, ObjectRef pending) {
        this.created = created;
        this.scope = scope;
        this.manager = manager;
        this.pending = pending;
    }

    public TtsInitListener() {
        this(null, null, null, null);
    }

    @Override
    public final void onInit(int status) {
        if (this.manager == null) {
            JarvisReader.mainHandler.post(new TextToSpeechTask(status, 0));
            return;
        }
        TextToSpeech engine = (TextToSpeech) this.created.element;
        CompletableDeferred request = (CompletableDeferred) this.pending.element;
        if (status != TextToSpeech.SUCCESS || engine == null) {
            synchronized (this.manager.lock) {
                this.manager.pendingTts = null;
            }
            request.completeExceptionally(new IllegalStateException("TextToSpeech could not start"));
            return;
        }
        synchronized (this.manager.lock) {
            this.manager.tts = engine;
            this.manager.pendingTts = null;
        }
        request.complete(engine);
    }
}
