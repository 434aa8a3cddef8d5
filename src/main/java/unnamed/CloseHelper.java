package unnamed;

import java.io.Closeable;

/** Closeables.closeFinally under the name the reader's queue restore calls. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
