/*
 * Abstract set whose size is delegated to the subclass's computeSize; the int constructor ignores
 * its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractBoundedSet extends AbstractSet implements Set, MappedCollectionMarker {
    public AbstractBoundedSet() {
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    public AbstractBoundedSet(int i) {
    }
}
