package unnamed;

/** DoubleSerializer under the short name the Java code reads. */
public final class d21 {
    public static final mb2 a = DoubleSerializer.INSTANCE;

    private d21() {
    }
}
