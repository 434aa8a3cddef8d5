package unnamed;

/** A pair (Kotlin's Pair) as the map helpers take it; JsonEntry and ValuePair are its other names. */
public class KeyValue<A, B> {
    public final A first;
    public final B second;

    public KeyValue(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
