package unnamed;

import kotlin.jvm.functions.Function0;

/** Function0 as the project's click handlers implement it: connect() is invoke(). */
public interface MainAction extends Function0 {
    Object connect();

    @Override
    default Object invoke() {
        return connect();
    }
}
