package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 as the project's actions implement it: connect(), call() and provide() are other
 * names of invoke(), and each action implements one of them.
 */
public interface MainAction extends Function0 {
    default Object connect() {
        return call();
    }

    default Object call() {
        return provide();
    }

    default Object provide() {
        throw new AbstractMethodError(getClass().getName() + " implements none of invoke, connect, call and provide");
    }

    @Override
    default Object invoke() {
        return connect();
    }
}
