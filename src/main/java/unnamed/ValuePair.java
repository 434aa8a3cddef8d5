package unnamed;

/** A Pair under the name the Java code reads it by. */
public final class ValuePair extends JsonEntry<Object, Object> {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
