package unnamed;

/** A pair (Kotlin's Pair) under the name the Java code builds it with. */
public class JsonEntry<A, B> extends KeyValue<A, B> {
    public JsonEntry(A first, B second) {
        super(first, second);
    }
}
