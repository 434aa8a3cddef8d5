/*
 * When playback completes, abandons the stored audio focus request and then stops the stored
 * player. onCompletion ignores its MediaPlayer argument, so the player given to the constructor is
 * the one stopped, which may differ from the one reporting completion.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class AudioFocusCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;
    public final AudioFocusRequest focusRequest;
    public final MediaPlayer player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        this.player.stop();
    }

    public AudioFocusCompletionListener(AudioManager audioManager, AudioFocusRequest audioFocusRequest, MediaPlayer mediaPlayer) {
        this.audioManager = audioManager;
        this.focusRequest = audioFocusRequest;
        this.player = mediaPlayer;
    }
}
