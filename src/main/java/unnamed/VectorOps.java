package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** A sequence over an array (kind 0) or an Iterable (kind 1). */
public final class VectorOps implements ItemSequence {
    public final int kind;
    public final Object source;

    public VectorOps(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return kind == 0 ? Arrays.asList((Object[]) source).iterator() : ((Iterable) source).iterator();
    }
}
