/*
 * Copies four values from a ValueBundleBuilder into typed final fields. Each cast throws
 * ClassCastException if the builder holds another type, while nulls pass through unchanged.
 */
package unnamed;

public final class ValueBundle {
    public final Integer number;
    public final Long timestamp;
    public final BundleKind kind;
    public final Boolean enabled;

    public ValueBundle(ValueBundleBuilder builder) {
        this.number = (Integer) builder.number;
        this.timestamp = (Long) builder.timestamp;
        this.kind = (BundleKind) builder.kind;
        this.enabled = (Boolean) builder.enabled;
    }
}
