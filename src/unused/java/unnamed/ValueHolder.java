package unnamed;

/**
 * The library field of ValueHolder that no job reads; the class itself is in
 * src/main/java/unnamed/ValueHolder.java.
 */
public final class ValueHolder {
    public te4 entry;
}
