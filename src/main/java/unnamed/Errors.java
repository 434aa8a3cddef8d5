package unnamed;

import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin's exhaustive-when failure under the name the Java code calls; an instance (kind 1) is the
 * executor that runs a task at once on the calling thread.
 */
public final class Errors implements Executor {
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** A branch the code never expects to reach, as Kotlin's exhaustive when reports it. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** max() of nothing, as Kotlin reports it. */
    public static void fail() {
        throw new java.util.NoSuchElementException();
    }
}
