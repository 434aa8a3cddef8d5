package unnamed;

/**
 * A tab that a request (an intent, a verb) asks the home screen to show; the order matches NavTab.
 */
public enum HomeTab implements NavTarget {
    Connect, Chat, Voice, Screen, Settings
}
