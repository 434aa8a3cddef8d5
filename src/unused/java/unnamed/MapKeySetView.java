/*
 * Key-set view of a KeyedArrayMap: reads and removals go straight to the backing map, so changes
 * show through in both directions, while add and addAll throw UnsupportedOperationException. Sizes
 * come from the map's count, and keys are read by index with keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final KeyedArrayMap map;

    public MapKeySetView(KeyedArrayMap backing) {
        this.map = backing;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Equal to any Set with the same size whose members are all keys; a NullPointerException or
     * ClassCastException from that check counts as not equal.
     */
    public final boolean equals(Object obj) {
        KeyedArrayMap backing = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set)obj;
                try {
                    if (backing.count == set.size() && backing.containsAllKeys(set)) {
                        return true;
                    }
                }
                catch (NullPointerException nullPointerException) {
                    // not comparable; treated as unequal
                }
                catch (ClassCastException classCastException) {
                    // not comparable; treated as unequal
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sum of key hash codes with null counted as 0, the same rule java.util.Set uses, so equal
     * sets hash alike whatever their order.
     */
    public final int hashCode() {
        ArrayBackedMap backing = this.map;
        int index = backing.count - 1;
        int n = 0;
        for (int i = index; i >= 0; --i) {
            Object obj = backing.keyAt(i);
            n += obj == null ? 0 : obj.hashCode();
        }
        return n;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new IndexIterator(this.map, 0);
    }

    public final boolean remove(Object obj) {
        boolean removed;
        ArrayBackedMap backing = this.map;
        // Returns true only when indexOfKey finds the key and removeAt runs.
        int index = backing.indexOfKey(obj);
        if (index >= 0) {
            backing.removeAt(index);
            removed = true;
        }
        else {
            removed = false;
        }
        return removed;
    }

    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        ArrayBackedMap backing = this.map;
        int w = backing.count;
        // Walks from the last index down, so removeAt shifting later keys never causes one to be
        // skipped; the result compares the count before and after.
        for (int i2 = w - 1; i2 >= 0; i2--) {
            if (!collection.contains(backing.keyAt(i2))) {
                backing.removeAt(i2);
            }
        }
        return w != backing.count;
    }

    public final int size() {
        return this.map.count;
    }

    public final Object[] toArray(Object[] objArr) {
        ArrayBackedMap backing;
        Object[] objArr2;
        backing = this.map;
        int w = backing.count;
        int i2 = objArr.length;
        // An array shorter than count is replaced by a new one of the same component type. With 2
        // keys and a length-5 array, slots 0 and 1 get keys and slot 2 is set to null.
        if (i2 < w) {
            objArr2 = (Object[])Array.newInstance(objArr.getClass().getComponentType(), w);
        } else {
            objArr2 = objArr;
        }
        for (int i = 0; i < w; i++) {
            objArr2[i] = backing.keyAt(i);
        }
        if (objArr2.length > w) {
            objArr2[w] = null;
        }
        return objArr2;
    }

    public final Object[] toArray() {
        ArrayBackedMap backing;
        backing = this.map;
        int w = backing.count;
        Object[] objArr = new Object[w];
        for (int i = 0; i < w; i++) {
            objArr[i] = backing.keyAt(i);
        }
        return objArr;
    }
}
