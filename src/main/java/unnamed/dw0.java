package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO under the name the application's startup scope reads. */
public final class dw0 {
    public static final CoroutineDispatcher W = Dispatchers.getIO();

    private dw0() {
    }
}
