package unnamed;

import android.media.AudioManager;

/** The reader's audio focus changes, handled on the main thread by TextToSpeechTask kind 1. */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        JarvisReader.mainHandler.post(new TextToSpeechTask(focusChange, 1));
    }
}
