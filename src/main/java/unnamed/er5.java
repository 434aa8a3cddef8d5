package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Modifier.padding(PaddingValues) and windowInsetsPadding under the name the Java code calls. */
public final class er5 {
    private er5() {
    }

    public static kv2 d(Modifier modifier, PaddingValues padding) {
        return Wrap.of(kv2.class, PaddingKt.padding(modifier, padding));
    }

    /** Modifier.windowInsetsPadding. */
    public static kv2 d(Modifier modifier, WindowInsets insets) {
        return Wrap.of(kv2.class, WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets));
    }
}
