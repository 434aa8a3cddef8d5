/*
 * Applies a function to each value of a sequence, lazily: transform runs once per next call and
 * only then.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence's values mapped by a function (Sequence.map). */
public final class MappedSequence implements ItemSequence {
    public final Sequence source;
    public final Function1 transform;

    public MappedSequence(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        // Each iterator() call starts a fresh walk of the source, so repeat iterations rerun the
        // transform.
        Iterator items = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                // Checking for more values never calls the transform.
                return items.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(items.next());
            }
        };
    }
}
