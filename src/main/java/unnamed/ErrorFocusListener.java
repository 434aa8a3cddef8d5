/*
 * Bound to one player and the focus request made for it. On an error it gives the focus back,
 * releases the player, and clears AudioPlayer.currentPlayer only if it still points at that
 * player.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/** A failed play: logged, the focus given back and the player released. */
public final class ErrorFocusListener implements MediaPlayer.OnErrorListener {
    private final AudioManager audioManager;
    private final AudioFocusRequest focusRequest;
    private final MediaPlayer player;

    public ErrorFocusListener(AudioManager audioManager, AudioFocusRequest focusRequest, MediaPlayer player) {
        this.audioManager = audioManager;
        this.focusRequest = focusRequest;
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("JarvisPlay", "play failed: error " + what + "/" + extra);
        audioManager.abandonAudioFocusRequest(focusRequest);
        player.release();
        // This check keeps a newer player, started since this one, from being cleared.
        if (AudioPlayer.currentPlayer == player) {
            AudioPlayer.currentPlayer = null;
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
