package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Modifier.background under the short name the Java code calls. */
public final class o32 {
    private o32() {
    }

    /** Modifier.background of a packed colour and a shape. */
    public static kv2 d(Modifier modifier, long color, Shape shape) {
        return Wrap.of(kv2.class, Backgrounds.background(modifier, color, shape));
    }
}
