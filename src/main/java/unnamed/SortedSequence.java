/*
 * Each call to iterator copies the whole source sequence into a new list, sorts that copy with the
 * comparator and iterates it. The source is therefore run again on every iteration, and sorting
 * never changes it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kind 1: a sequence's values sorted by a comparator (Sequence.sortedWith). */
public final class SortedSequence implements ItemSequence {
    public final int kind;
    public final Sequence source;
    public final Comparator comparator;

    public SortedSequence(int kind, Sequence source, Comparator comparator) {
        this.kind = kind;
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public Iterator iterator() {
        // The source is consumed in full before the first item comes back, so an infinite sequence
        // never yields. List.sort is stable, so items the comparator ties keep their source order,
        // and a null comparator sorts by natural order.
        List items = SequencesKt.toMutableList(source);
        items.sort(comparator);
        return items.iterator();
    }
}
