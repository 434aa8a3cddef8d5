package unnamed;

import android.media.AudioTrack;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 6: ends a talk playback when a newer one starts: stops its track and completes its wait. The
 * playback's scope is not needed for that.
 */
public final class StopCallback implements Action {
    public final Completion done;
    public final AudioTrack player;

    public StopCallback(Completion done, CoroutineScope scope, AudioTrack player, int kind) {
        this.done = done;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            // A track already released has nothing to stop.
        }
        done.complete();
    }
}
