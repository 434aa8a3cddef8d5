/*
 * Each outer item goes through transformer and then the iterator function to become an inner
 * iterator. Items are yielded lazily from one inner iterator at a time.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The values of the sequences a sequence's values turn into (Sequence.flatten). */
public final class FlattenSequence implements ItemSequence {
    public final Sequence source;
    public final Function1 transformer;
    public final Function1 iterator;

    public FlattenSequence(Sequence source, Function1 transformer, Function1 iterator) {
        this.source = source;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        Iterator outer = source.iterator();
        return new Iterator() {
            // Starts empty, so the first hasNext pulls from outer.
            private Iterator inner = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                // Skips outer items whose inner iterator is empty. For example, with outer [],
                // [a], []: the first hasNext passes [] and stops at [a]. After a is returned, the
                // next call passes the last [] and finds outer exhausted, so it returns false.
                while (!inner.hasNext() && outer.hasNext()) {
                    inner = (Iterator) iterator.invoke(transformer.invoke(outer.next()));
                }
                return inner.hasNext();
            }

            @Override
            public Object next() {
                // Calling next past the end throws NoSuchElementException rather than calling next
                // on an exhausted inner iterator.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return inner.next();
            }
        };
    }
}
