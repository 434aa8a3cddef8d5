package unnamed;

import android.media.AudioTrack;

/** Stops and frees the reader's short silent clip once it has played. */
public final class ReleaseTrackTask implements Runnable {
    public final JarvisReader reader;
    public final AudioTrack track;

    public ReleaseTrackTask(JarvisReader reader, AudioTrack track) {
        this.reader = reader;
        this.track = track;
    }

    @Override
    public void run() {
        try {
            track.stop();
        } catch (Throwable ignored) {
        }
        track.release();
    }
}
