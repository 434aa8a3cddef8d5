package unnamed;

import kotlin.sequences.Sequence;

/** Kind 28: a sequence's iterator (to flatten sequences); 29: whether a value is null. */
public final class SequenceLambda implements Callback {
    public final int kind;

    public SequenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 28 ? ((Sequence) value).iterator() : value == null;
    }
}
