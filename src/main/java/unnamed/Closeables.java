package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's use-block close under the name the Java code calls. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
