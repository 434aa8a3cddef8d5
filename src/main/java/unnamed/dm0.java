package unnamed;

/** What the composer's P() gives for a slot that holds nothing yet (Composer.Empty). */
public final class dm0 {
    public static final gv2 a = new gv2();

    private dm0() {
    }
}
