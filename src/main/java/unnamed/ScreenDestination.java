package unnamed;

/** A Jarvis screen of the Screen tab. */
public final class ScreenDestination extends Destination {
    public final JarvisScreen screen;

    public ScreenDestination(JarvisScreen screen) {
        this.screen = screen;
    }
}
