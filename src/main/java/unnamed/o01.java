package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO under the name the application reads. */
public final class o01 {
    public static final kw0 a = new kw0(Dispatchers.getIO());

    private o01() {
    }
}
