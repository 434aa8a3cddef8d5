/*
 * Walks an et5 list forward and backward from a starting index, reading items with get. The size
 * is read once at construction, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends hx4 implements ListIterator {
    public final int size;
    public final et5 list;
    public int cursor;

    public IndexedListIterator(et5 list, int index) {
        super(1);
        int listSize = list.size();
        // index may equal the size, which places the cursor after the last item; anything outside
        // 0..size goes to b01.n and is not stored.
        if (index < 0 || index > listSize) {
            b01.n(pl3.n(index, "index", listSize));
            throw null;
        }
        // Kept fixed, so items added or removed afterwards are not seen by hasNext.
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getItem(i);
        }
        // Past the end, a72.s() is called and null is returned only if that call does not throw.
        a72.s();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Example: size 3 and index 3 give hasNext false; previous moves the cursor to 2 and
            // returns item 2, and previousIndex is then 1.
            int i = this.cursor - 1;
            this.cursor = i;
            return getItem(i);
        }
        a72.s();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
