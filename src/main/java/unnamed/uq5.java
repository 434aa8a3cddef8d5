package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.plus under the name the application calls. */
public final class uq5 {
    private uq5() {
    }

    public static CoroutineContext p(CoroutineContext first, CoroutineContext second) {
        return ((CoroutineContext) Wrap.real(first)).plus((CoroutineContext) Wrap.real(second));
    }
}
