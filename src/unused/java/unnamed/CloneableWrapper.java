/*
 * Exposes the wrapped item through ItemSource and makes clone return WrapperBase's copy().
 */
package unnamed;

public final class CloneableWrapper extends WrapperBase implements ItemSource {
    @Override
    public final WrappedItem getItem() {
        return item;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableWrapper(WrappedItem item) {
        super(item);
    }
}
