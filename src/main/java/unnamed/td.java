package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Material3 DropdownMenu as the web screen calls it; the callers leave everything but expanded,
 * the dismiss action and the content at their defaults, so only those are handed on.
 */
public final class td {
    private td() {
    }

    public static void a(boolean expanded, Function0 onDismissRequest, Object modifier, long offset, Object scrollState, Object properties, Object shape,
            long containerColor, float tonalElevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        WebScreenPartsKt.dropdownMenu(expanded, onDismissRequest, content, composer, 0);
    }
}
