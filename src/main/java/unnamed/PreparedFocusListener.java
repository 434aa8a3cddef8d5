package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

/** Starts the play verb's prepared player once it holds the audio focus it asks for. */
public final class PreparedFocusListener implements MediaPlayer.OnPreparedListener {
    private final AudioManager audioManager;
    private final AudioFocusRequest focusRequest;

    public PreparedFocusListener(AudioManager audioManager, AudioFocusRequest focusRequest) {
        this.audioManager = audioManager;
        this.focusRequest = focusRequest;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        audioManager.requestAudioFocus(focusRequest);
        player.start();
    }
}
