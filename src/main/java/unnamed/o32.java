package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Equality.areEqual under the short name the Java code calls. */
public final class o32 {
    private o32() {
    }

    public static boolean a(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    /** Modifier.background of a packed colour and a shape. */
    public static Modifier d(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}
