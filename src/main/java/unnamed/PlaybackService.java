package unnamed;

/** JarvisReader under the name the reading-list loader uses; instance is its reader. */
public final class PlaybackService extends JarvisReader {
    public static final PlaybackService instance = new PlaybackService();
}
