package unnamed;

/** The onboarding's permission list: what a toggle's answer does to the list's states. */
public final class PermissionFlows {
    private PermissionFlows() {
    }

    /**
     * Stores in type's state (the first ten, in PermissionType order) whether it was granted, and
     * clears the asked type (the last state). A type the list does not show stays off.
     */
    public static void handleResult(boolean telephony, boolean photos, boolean sensors, StateHolder microphone, StateHolder camera,
            StateHolder notifications, StateHolder sms, StateHolder photosState, StateHolder contacts, StateHolder calendar,
            StateHolder callLog, StateHolder activity, StateHolder location, StateHolder asked, PermissionType type, boolean granted) {
        StateHolder[] states = {microphone, camera, notifications, sms, photosState, contacts, calendar, callLog, activity, location};
        states[type.ordinal()].setValue(granted && type.isShown(telephony, photos, sensors));
        asked.setValue(null);
    }
}
