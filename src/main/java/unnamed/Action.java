package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Something to run, as click actions and a playback session's stop action are held: run() and
 * invoke() are one member under two names, and each implementation writes one of them.
 */
public interface Action extends Function0, Runnable {
    @Override
    default void run() {
        invoke();
    }

    @Override
    default Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
