package unnamed;

/**
 * Function1 as the files that implement invoke() name it; it is an sk1 (the Java code passes it
 * where one is taken): j(a), call(a) and accept(a) all call invoke(a).
 */
public interface Callback extends sk1 {
    @Override
    default Object j(Object value) {
        return invoke(value);
    }

    default Object call(Object value) {
        return invoke(value);
    }

    default void accept(Object value) {
        invoke(value);
    }
}
