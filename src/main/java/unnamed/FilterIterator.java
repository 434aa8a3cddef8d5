/*
 * Forwards hasNext and next to an iterator taken once at construction. Each instance therefore
 * walks the sequence only once.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** An iterator over a (filtered) sequence. */
public final class FilterIterator implements Iterator {
    public final Iterator items;

    public FilterIterator(Sequence source) {
        this.items = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
