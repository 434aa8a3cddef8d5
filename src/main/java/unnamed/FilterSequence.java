/*
 * Filtering is lazy: each iterator() call starts a fresh source iterator and pulls items only as
 * the caller asks for them.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The values of a sequence for which the predicate gives sendWhen (filter for true, filterNot for false). */
public final class FilterSequence implements ItemSequence {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator items = source.iterator();
        return new Iterator() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Skips items whose predicate result differs from sendWhen and keeps the first
                // match in next. For example, with source 1,2,3, isEven and sendWhen false, the
                // first call keeps 1; after next(), the call reads 2, skips it, and keeps 3.
                while (!ready && items.hasNext()) {
                    Object item = items.next();
                    if ((Boolean) predicate.invoke(item) == sendWhen) {
                        next = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the following hasNext fetch a new item. Repeated hasNext
                // calls without next do not consume anything.
                ready = false;
                return next;
            }
        };
    }
}
