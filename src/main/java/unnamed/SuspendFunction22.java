package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend function of one argument (Function2 with the continuation) whose invoke is h. */
public interface SuspendFunction22 extends Function2 {
    Object h(Object receiver, Object completion);

    @Override
    default Object invoke(Object receiver, Object completion) {
        return h(receiver, completion);
    }
}
