/*
 * Random-access mutable list base whose subclasses must accept doubles through consumeDouble.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleBufferList extends BaseMutableList implements RandomAccess, LazyListMarker2 {
    public abstract void consumeDouble(double value);
}
