package unnamed;

import android.media.MediaPlayer;

/** The play verb's one player; a new play releases the one before. */
public final class AudioPlayer {
    public static volatile MediaPlayer currentPlayer;

    private AudioPlayer() {
    }
}
