package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 as the project's click handlers, actions and tasks implement it: connect(), call(),
 * provide() and invoke() are one member under four names, and each implementation writes one of
 * them (the others hand on to it in a ring); run() runs it.
 */
public interface MainAction extends Function0 {
    default Object connect() {
        return call();
    }

    default Object call() {
        return provide();
    }

    default Object provide() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return connect();
    }

    default void run() {
        invoke();
    }
}
