package unnamed;

/** Lifecycle.Event under the name PermissionStateObserver compares it by. */
public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
