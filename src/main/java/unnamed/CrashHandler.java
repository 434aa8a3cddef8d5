package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The process's uncaught-exception handler: writes the crash to a report file that the startup
 * task uploads later, then hands the exception on to the handler that was set before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        long now = System.currentTimeMillis();
        // A failure while writing the report must not keep the earlier handler from running.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(CrashReportManager.INSTANCE.getCrashDir(this.context), "crash-" + now + ".txt")))) {
            out.println("kind: crash");
            out.println("at: " + now);
            out.println("app: 470813");
            out.println("thread: " + thread.getName());
            out.println("headline: " + throwable);
            out.println();
            throwable.printStackTrace(out);
        } catch (Throwable ignored) {
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        }
    }
}
