package unnamed;

/** One app of the forwarding app picker: its label, package and whether it has a launcher icon. */
public final class PickerApp {
    public final String label;
    public final String packageName;
    public final boolean launchable;

    public PickerApp(String label, String packageName, boolean launchable) {
        this.label = label;
        this.packageName = packageName;
        this.launchable = launchable;
    }
}
