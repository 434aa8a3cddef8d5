package unnamed;

/** A Jarvis screen of the Screen tab. */
public final class ScreenDestination extends Destination {
    public final ThemeMode screen;

    public ScreenDestination(ThemeMode screen) {
        this.screen = screen;
    }
}
