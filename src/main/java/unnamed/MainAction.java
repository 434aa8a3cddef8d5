package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 as the project's click handlers implement it: connect() is invoke(). A handler
 * implements one of the two; the other hands on to it.
 */
public interface MainAction extends Function0 {
    default Object connect() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return connect();
    }
}
