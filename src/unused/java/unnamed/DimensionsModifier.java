package unnamed;

final class DimensionsModifier extends ov2 {
    public final float height;
    public final boolean keepAspect;
    public final float minHeight;
    public final float minWidth;
    public final float width;

    public DimensionsModifier(float width, float height, float minWidth, float minHeight, int mask) {
        this((mask & 1) != 0 ? Float.NaN : width, (mask & 2) != 0 ? Float.NaN : height, (mask & 4) != 0 ? Float.NaN : minWidth, (mask & 8) != 0 ? Float.NaN : minHeight, true);
    }

    @Override
    public final jv2 d() {
        y74 node = new y74();
        node.i0 = this.width;
        node.j0 = this.height;
        node.k0 = this.minWidth;
        node.l0 = this.minHeight;
        node.m0 = this.keepAspect;
        return node;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionsModifier)) {
            return false;
        }
        DimensionsModifier dimensionsModifier = (DimensionsModifier) obj;
        return g21.b(this.width, dimensionsModifier.width) && g21.b(this.height, dimensionsModifier.height) && g21.b(this.minWidth, dimensionsModifier.minWidth) && g21.b(this.minHeight, dimensionsModifier.minHeight) && this.keepAspect == dimensionsModifier.keepAspect;
    }

    @Override
    public final void f(jv2 target) {
        y74 node = (y74) target;
        node.i0 = this.width;
        node.j0 = this.height;
        node.k0 = this.minWidth;
        node.l0 = this.minHeight;
        node.m0 = this.keepAspect;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.keepAspect) + k04.d(this.minHeight, k04.d(this.minWidth, k04.d(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
    }

    public DimensionsModifier(float width, float height, float minWidth, float minHeight, boolean keepAspect) {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.keepAspect = keepAspect;
    }
}
