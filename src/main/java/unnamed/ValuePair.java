package unnamed;

/** A pair read as id and label: the cover widget's button id and its reader command. */
public final class ValuePair<A, B> extends KeyValue<A, B> {
    public final A id;
    public final B label;

    public ValuePair(A id, B label) {
        super(id, label);
        this.id = id;
        this.label = label;
    }
}
