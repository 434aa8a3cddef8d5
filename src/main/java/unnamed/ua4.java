package unnamed;

/** What a settings toggle turns on that needs access granted in the system settings first. */
public enum ua4 {
    NotificationListener
}
