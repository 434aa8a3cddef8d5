package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 as the project's click handlers and tasks implement it: connect(), call() and invoke()
 * are one member under three names, and each implementation writes one of them; run() runs it.
 */
public interface MainAction extends Function0 {
    default Object connect() {
        return call();
    }

    default Object call() {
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
