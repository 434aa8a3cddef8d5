package unnamed;

/**
 * A pair under the name some files build it with; the cover widget reads it as id (its button) and
 * label (its reader command).
 */
public final class ValuePair<A, B> extends JsonEntry<A, B> {
    public final A id;
    public final B label;

    public ValuePair(A id, B label) {
        super(id, label);
        this.id = id;
        this.label = label;
    }
}
