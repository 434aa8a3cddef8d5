/*
 * Works on List fields of a message object, reached through UnsafeAccess at a field offset.
 * makeImmutableListAt freezes the list in place. mutableListWithCapacity makes sure the field
 * holds a writable list, replacing empty, unmodifiable or frozen ones with a fresh list of the
 * matching kind, and mergeListsAt uses it to append one message's list onto another's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {
    /**
     * Runtime class of a JDK unmodifiable list, used to recognise lists that are already frozen.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();
    @Override
    public void makeImmutableListAt(final long offset, final Object targetMessage) {
        final List list = (List) UnsafeAccess.accessor.getObject(offset, targetMessage);
        final List unmodifiableList;
        if (list instanceof LazyStringList) {
            unmodifiableList = ((LazyStringList)list).unmodifiableView();
        }
        else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        }
        else if (list instanceof LazyListMarker2 && list instanceof LazyListMarker) {
            final LazyListMarker list2 = (LazyListMarker)list;
            if (((ImmutableFlagHolder)list2).mutable) {
                ((ImmutableFlagHolder)list2).mutable = false;
            }
            return;
        }
        else {
            unmodifiableList = Collections.unmodifiableList((List<?>)list);
        }
        UnsafeAccess.putObject(offset, targetMessage, unmodifiableList);
    }
    
    @Override
    public void mergeListsAt(final long offset, final Object targetMessage, final Object message) {
        final List list = (List) UnsafeAccess.accessor.getObject(offset, message);
        // Readies the target to take size() more elements; a target with 3 items and a source with
        // 2 ends with 5 after addAll.
        final List listWithCapacity = mutableListWithCapacity(list.size(), offset, targetMessage);
        final int size = listWithCapacity.size();
        final int size2 = list.size();
        if (size > 0 && size2 > 0) {
            listWithCapacity.addAll(list);
        }
        List list3;
        // When the target is empty, the source list object itself is passed to putObject, not the
        // fresh empty list just made.
        if (size > 0) {
            list3 = listWithCapacity;
        }
        else {
            list3 = list;
        }
        UnsafeAccess.putObject(offset, targetMessage, list3);
    }
    
    @Override
    public List mutableListAt(final long n, final Object message) {
        return mutableListWithCapacity(10, n, message);
    }
    
    public static List mutableListWithCapacity(final int i, final long offset, final Object targetMessage) {
        final List list = (List) UnsafeAccess.accessor.getObject(offset, targetMessage);
        // An empty list is replaced by a new empty one of the same family with capacity i,
        // whatever its mutability.
        if (list.isEmpty()) {
            Object o;
            if (list instanceof LazyStringList) {
                o = new LazyArrayList(i);
            }
            else if (list instanceof LazyListMarker2 && list instanceof LazyListMarker) {
                o = ((LazyListMarker)list).copyWithCapacity(i);
            }
            else {
                o = new ArrayList(i);
            }
            UnsafeAccess.putObject(offset, targetMessage, o);
            return (List)o;
        }
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            // A frozen JDK list becomes an ArrayList sized for its current elements plus i more; 3
            // existing elements and an i of 10 give capacity 13.
            final ArrayList list2 = new ArrayList<Object>(list.size() + i);
            list2.addAll(list);
            UnsafeAccess.putObject(offset, targetMessage, list2);
            return list2;
        }
        if (list instanceof ReadOnlyStringList) {
            final LazyArrayList list3 = new LazyArrayList(((ReadOnlyStringList)list).delegate.size() + i);
            list3.addAll(list);
            UnsafeAccess.putObject(offset, targetMessage, list3);
            return list3;
        }
        if (list instanceof LazyListMarker2 && list instanceof LazyListMarker) {
            final LazyListMarker list4 = (LazyListMarker)list;
            if (!((ImmutableFlagHolder)list4).mutable) {
                final LazyListMarker e = list4.copyWithCapacity(list.size() + i);
                UnsafeAccess.putObject(offset, targetMessage, e);
                return e;
            }
        }
        // A still-mutable flagged list, like any list not matched above, is returned as it is.
        return list;
    }
}
