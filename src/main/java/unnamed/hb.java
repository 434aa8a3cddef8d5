package unnamed;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalContext under the short name the web screen reads. */
public final class hb {
    public static final ProvidableCompositionLocal<Context> b = AndroidLocals.LOCAL_CONTEXT;

    private hb() {
    }
}
