/*
 * Set view over a Table: kind 0 presents its entries, any other kind its keys. Reads and removals
 * go straight to the table, while add and addAll always throw UnsupportedOperationException.
 * remove, removeAll and retainAll call map.checkModification before changing anything, then either
 * find the slot with indexOf and delete it with removeAt, or hand the work to the superclass.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractBoundedSet {
    public final Table map;
    public final int kind;

    public MapViewSet(Table map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                // getClass on a null collection throws NullPointerException, so null input fails
                // with that rather than UnsupportedOperationException.
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                collection.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int computeSize() {
        switch (kind) {
            case 0:
                // Both views report the table's entry count as their size, one key per entry.
                return this.map.size;

            default:
                return this.map.size;
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                // clear empties the whole table for either view.
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                // An entry is contained only when its key is present and the value stored at that
                // index matches via Equality.equal; e.g. with a→1 stored, (a,1) is found and (a,2)
                // is not.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    this.map.getClass();
                    int index = this.map.indexOf(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = this.map.values;
                        objArr.getClass();
                        Object obj2 = objArr[index];
                        if (Equality.equal(obj2, entry.getValue())) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            default:
                // Key view: membership is a key lookup.
                return this.map.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (kind) {
            case 0:
                collection.getClass();
                // The entry view checks a whole collection through the table's containsAllOf.
                return this.map.containsAllOf(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                Table table = this.map;
                table.getClass();
                // The iterator mode follows the view: 0 for the entry view, 1 for any other kind.
                return new MapIterator(table, 0);
            default:
                Table table2 = this.map;
                table2.getClass();
                return new MapIterator(table2, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    this.map.getClass();
                    // Removing an entry deletes the slot only when key and value both match, so
                    // removing (a,2) leaves a→1 in place and returns false.
                    this.map.checkModification();
                    int iIndexOf = this.map.indexOf(entry.getKey());
                    if (iIndexOf >= 0) {
                        Object obj2 = this.map.values;
                        obj2.getClass();
                        Object obj3 = ((Object[]) obj2)[iIndexOf];
                        if (Equality.equal(obj3, entry.getValue())) {
                            this.map.removeAt(iIndexOf);
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            default:
                this.map.checkModification();
                // Key view: a missing key returns false and leaves the table untouched; otherwise
                // the slot is removed and true returned.
                int iIndexOf2 = this.map.indexOf(element);
                if (iIndexOf2 < 0) {
                    return false;
                }
                this.map.removeAt(iIndexOf2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                this.map.getClass();
                collection.getClass();
                this.map.checkModification();
                // Bulk removal and retention call checkModification once up front and leave the
                // per-element work to the superclass.
                return super.removeAll(collection);
            default:
                this.map.getClass();
                collection.getClass();
                this.map.checkModification();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                this.map.getClass();
                collection.getClass();
                this.map.checkModification();
                return super.retainAll(collection);
            default:
                this.map.getClass();
                collection.getClass();
                this.map.checkModification();
                return super.retainAll(collection);
        }
    }
}
