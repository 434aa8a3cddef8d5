package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality under the name the Java code calls. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Modifier.background(color), as the settings screen calls it. */
    public static UiModifier background(androidx.compose.ui.Modifier modifier, long color) {
        return SettingsAdapters.background(modifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    }

    /** Modifier.background(color, shape), as the settings screen calls it. */
    public static UiModifier backgroundWithShape(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return SettingsAdapters.background(modifier, color, shape);
    }
}
