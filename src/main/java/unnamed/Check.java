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

    /** Kotlin's error(): throws with the message. */
    public static void s(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's check failing: throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** fail under the other name the Kotlin code calls. */
    public static void illegalState(String message) {
        fail(message);
    }
}
