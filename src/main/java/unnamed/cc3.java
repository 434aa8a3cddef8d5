package unnamed;

/** A Pair under the short name the Java code builds it with. */
public final class cc3 extends JsonEntry<Object, Object> {
    public cc3(Object first, Object second) {
        super(first, second);
    }
}
