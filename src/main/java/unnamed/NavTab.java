package unnamed;

/**
 * The home screen's tabs, in the order the bottom bar shows them.
 */
public enum NavTab implements fu1 {
    Connect, Chat, Voice, Screen, Settings
}
