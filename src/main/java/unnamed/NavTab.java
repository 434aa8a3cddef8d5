package unnamed;

/**
 * The home screen's tabs, in the order the bottom bar shows them.
 */
public enum NavTab {
    Connect, Chat, Voice, Screen, Settings
}
