/*
 * A set view where membership and size come from source, while iteration and array copying come
 * from list. Both must therefore describe the same elements.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableSetView extends fe5 {
    public final transient ye5 source;
    public final transient we5 list;

    public ImmutableSetView(ye5 delegate, we5 list) {
        super(0);
        this.source = delegate;
        this.list = list;
    }

    @Override
    public final int b(Object[] array) {
        return this.list.b(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose get result is null counts as absent.
        return this.source.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.source.Z;
    }
}
