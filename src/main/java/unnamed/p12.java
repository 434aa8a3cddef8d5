package unnamed;

/** One app of the forwarding app picker: its label (a), package (b) and whether it has a launcher icon. */
public final class p12 {
    public final String a;
    public final String b;
    public final boolean launchable;

    public p12(String label, String packageName, boolean launchable) {
        this.a = label;
        this.b = packageName;
        this.launchable = launchable;
    }
}
