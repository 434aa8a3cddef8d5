package unnamed;

/**
 * Function1 as the files that implement invoke() name it: j(a) (the sk1 name), call(a) and
 * accept(a) all call invoke(a).
 */
public interface Callback extends sk1 {
    @Override
    Object invoke(Object value);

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
