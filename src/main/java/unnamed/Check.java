package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/** Kind 9: Arrangement.spacedBy's alignment, the items placed from the start. */
public class Check implements Function2<Integer, LayoutDirection, Integer> {
    public final int kind;

    public Check(int kind) {
        this.kind = kind;
    }

    @Override
    public final Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return Alignment.Companion.getStart().align(0, size, layoutDirection);
    }

    /** Throws IllegalStateException with this message, as Kotlin's error() does. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** fail under the other name the Kotlin code calls. */
    public static void illegalState(String message) {
        fail(message);
    }
}
