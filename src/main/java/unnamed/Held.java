package unnamed;

/**
 * A library value under a short class name: the holders (vp4, hj1, jp1, ...) keep the
 * value the adapters hand on, and equal holders are those whose values are equal.
 */
public abstract class Held<T> {
    public final T value;

    protected Held(T value) {
        this.value = value;
    }

    /** The held value, or null for no holder. */
    public static <T> T of(Held<T> held) {
        return held == null ? null : held.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && value.equals(((Held<?>) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
