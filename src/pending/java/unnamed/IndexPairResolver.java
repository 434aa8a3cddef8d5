/*
 * Links a handler pair to a size state. Types 0 and 2 take a MainAction and return a pair of an
 * ActionAdapter of the same type and a new resolver of type 1 or 3 sharing this density and state.
 * Types 1 and 3 take a SizeSpec, pass its width and height through the density's T, and store the
 * pair as a PixelSize.
 */
package unnamed;

public final class IndexPairResolver implements Callback {
    public final int type;
    public final MutableState result;
    public final Density density;

    public IndexPairResolver(Density density, MutableState mutableState, int i) {
        this.type = i;
        this.density = density;
        this.result = mutableState;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        final MutableState mutableState = this.result;
        final Density density = this.density;
        switch (i) {
            case 0:
                return HandlerPairs.of(new ActionAdapter((MainAction) obj, 0), new IndexPairResolver(density, mutableState, 1));
            case 1: {
                SizeSpec size = (SizeSpec) obj;
                int width = density.T(SizeSpec.width(size.packed));
                // Width goes in the high 32 bits and height in the low 32. Masking the height
                // stops a negative value from filling the high half with ones, so width 3 and
                // height 5 pack to 0x0000000300000005.
                long packed = density.T(SizeSpec.height(size.packed)) & 0xffffffffL | (long) width << 32;
                mutableState.setValue(new PixelSize(packed));
                return unit;
            }
            case 2:
                return HandlerPairs.of(new ActionAdapter((MainAction) obj, 2), new IndexPairResolver(density, mutableState, 3));
            default: {
                SizeSpec size = (SizeSpec) obj;
                int width = density.T(SizeSpec.width(size.packed));
                long packed = density.T(SizeSpec.height(size.packed)) & 0xffffffffL | (long) width << 32;
                mutableState.setValue(new PixelSize(packed));
                return unit;
            }
        }
    }
}
