package unnamed;

/** The Settings switches under the name ComposableLambdaHolder calls them by. */
public final class Toggles {
    private Toggles() {
    }

    /** NotificationForwardingUi.ToggleRow: a switch that runs the action when toggled. */
    public static void toggle(boolean checked, Action onToggle, UiComposer composer, int changed) {
        NotificationForwardingUi.ToggleRow(checked, (MainAction) onToggle, (ComposerHost) composer, changed);
    }
}
