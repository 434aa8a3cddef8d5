package unnamed;

/** A pair (Kotlin's Pair) under the name the Java code builds it with. */
public class JsonEntry<A, B> {
    public final A first;
    public final B second;

    public JsonEntry(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
