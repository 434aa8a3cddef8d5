/*
 * Holds min and max width and height bounds and an enforceIncoming flag; d builds a new y74 node
 * from these five values, and f writes the same five values onto an existing node.
 */
package unnamed;

final class SizeElement extends ov2 {
    public final float minHeight;
    public final boolean enforceIncoming;
    public final float maxHeight;
    public final float maxWidth;
    public final float minWidth;

    /**
     * Each set bit of mask replaces one bound with NaN (bit 1 minWidth, 2 minHeight, 4 maxWidth, 8
     * maxHeight); mask 5 keeps only minHeight and maxHeight, and enforceIncoming is always true.
     */
    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight, true);
    }

    @Override
    public final jv2 d() {
        y74 node = new y74();
        node.i0 = this.minWidth;
        node.j0 = this.minHeight;
        node.k0 = this.maxWidth;
        node.l0 = this.maxHeight;
        node.m0 = this.enforceIncoming;
        return node;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeElement)) {
            return false;
        }
        SizeElement sizeElement = (SizeElement) obj;
        return g21.b(this.minWidth, sizeElement.minWidth) && g21.b(this.minHeight, sizeElement.minHeight) && g21.b(this.maxWidth, sizeElement.maxWidth) && g21.b(this.maxHeight, sizeElement.maxHeight) && this.enforceIncoming == sizeElement.enforceIncoming;
    }

    /**
     * This makes the same assignments as d, so a node gets identical values whether it is created
     * or updated.
     */
    @Override
    public final void f(jv2 target) {
        y74 node = (y74) target;
        node.i0 = this.minWidth;
        node.j0 = this.minHeight;
        node.k0 = this.maxWidth;
        node.l0 = this.maxHeight;
        node.m0 = this.enforceIncoming;
    }

    /**
     * Folds the fields in a fixed order, starting from Float.hashCode(minWidth) * 31; it covers
     * the same five fields that equals compares.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enforceIncoming) + k04.d(this.maxHeight, k04.d(this.maxWidth, k04.d(this.minHeight, Float.hashCode(this.minWidth) * 31, 31), 31), 31);
    }

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }
}
