package unnamed;

import kotlin.jvm.functions.Function0;

/** Function0 as the project's actions implement it: a() is invoke(), and connect() as MainAction. */
public interface qk1 extends Function0, MainAction {
    Object a();

    @Override
    default Object connect() {
        return a();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
