/*
 * Holds static attribute-id arrays for vector drawable elements, a composable entry point that
 * fills in theme defaults before delegating to ContentComposables.ContentImpl, and small helpers
 * for an editor's stylus flag and plus-joined strings. Content reads the composer's change state
 * to decide whether to run, keep its given arguments, or resolve defaults, then registers a
 * restarter with whichever values it ended up using. The arrays are built once in the static
 * initializer.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

public abstract class VectorAttributes implements ViewAttributes {
    public static final int[] ANIMATION_ATTRS;
    public static final int[] CLIP_PATH_ATTRS;
    public static final int[] DRAWABLE_ATTRS;
    public static final int[] GROUP_ATTRS;
    public static final int NINE = 9;
    public static final int SIX = 6;
    public static final int TEN = 10;
    public static final int FIVE = 5;
    public static final int BASE_FLAGS = 15;
    public static final int[] PATH_ATTRS;
    public static final int[] VECTOR_ATTRS;

    public static final void Content(final MainAction action, final VectorAttrsHolder holder, VectorKind kind, final SuspendFunction22 firstSlot, final SuspendFunction22 secondSlot, final SuspendFunction22 thirdSlot, VectorPainter painter, long containerColor, long iconColor, long titleColor, long textColor, VectorState state, ComposerHandle composer, final int changed, final int defaults) {
        composer.startGroup(94478519);
        // ORs in 4 when the composer reports action as changed and 2 otherwise, together with
        // fixed bits.
        int flags = changed | (composer.changed(action) ? 4 : 2) | 0x406180;
        int colorFlags;
        // When bit 0x100 of defaults is set, containerColor may be replaced by the theme value
        // below, so its change is not checked.
        if ((defaults & 0x100) == 0 && composer.changedLong(containerColor)) {
            colorFlags = 67108864;
        } else {
            colorFlags = 33554432;
        }
        int allFlags = flags | colorFlags | 0x10000000;
        VectorKind resolvedKind;
        VectorState resolvedState;
        VectorPainter resolvedPainter;
        // When shouldExecute returns false the body is skipped and the passed kind, painter and
        // state go to the restarter unchanged.
        if (composer.shouldExecute(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            composer.startDefaults();
            int callFlags;
            // With the caller's low bit set and defaults still valid, the passed values are reused
            // and only the flags are masked.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedKind = kind;
                resolvedPainter = painter;
                resolvedState = state;
                callFlags = ((defaults & 0x100) != 0 ? allFlags & 0xf03fffff : allFlags & 0xfe3fffff) & 0x8fffffff;
            } else {
                // On this path the painter, kind and state are always replaced, and the icon,
                // title and text colors are always taken from the theme whatever was passed; only
                // containerColor depends on bit 0x100 of defaults.
                resolvedPainter = ShapeResolver.resolve(ThemeTokens.SHAPE, composer);
                int defaultFlags = 0xfe3fffff & allFlags;
                if ((defaults & 0x100) != 0) {
                    containerColor = Attributes.resolveColor(ThemeTokens.CONTAINER_COLOR, composer);
                    defaultFlags = allFlags & 0xf03fffff;
                }
                iconColor = Attributes.resolveColor(ThemeTokens.ICON_COLOR, composer);
                titleColor = Attributes.resolveColor(ThemeTokens.TITLE_COLOR, composer);
                textColor = Attributes.resolveColor(ThemeTokens.TEXT_COLOR, composer);
                // A fresh VectorState is created each time this path runs, and that new instance
                // is what the restarter receives.
                resolvedState = new VectorState();
                resolvedKind = VectorKindDefaults.DEFAULT;
                callFlags = defaultFlags & 0x8fffffff;
            }
            composer.endDefaults();
            // The low bit of callFlags is cleared before the call, and 3456 is passed as the
            // second flags word.
            ContentComposables.ContentImpl(action, holder, resolvedKind, firstSlot, secondSlot, thirdSlot, resolvedPainter, containerColor, iconColor, titleColor, textColor, resolvedState, composer, callFlags & 0x7ffffffe, 3456);
        } else {
            composer.skipToGroupEnd();
            resolvedKind = kind;
            resolvedPainter = painter;
            resolvedState = state;
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // Re-invokes this composable with the resolved values on recomposition
            scope.onRestart = new ContentRestarter(action, holder, resolvedKind, firstSlot, secondSlot, thirdSlot, resolvedPainter, containerColor, iconColor, titleColor, textColor, resolvedState, changed, defaults);
        }
    }

    /**
     * Returns 16 | 15, which is 31.
     */
    public static final int flags() {
        return 16 | BASE_FLAGS;
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean z) {
        // On API 35 and above the setting also goes through ImeCompat; the extras flag below is
        // written at every API level, so the bundle carries it either way.
        if (Build.VERSION.SDK_INT >= 35) {
            ImeCompat.setStylusHandwritingEnabledSafely(editorInfo, z);
        }
        // extras can be null on an EditorInfo, so a Bundle is created for putBoolean to write
        // into, while existing extras are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", z);
    }

    static {
    // Entry order matters to anything reading these arrays by position: inserting or reordering an
    // entry shifts every later index.
    int[] iArr = new int[9];
    iArr[0] = android.R.attr.name;
    iArr[1] = android.R.attr.tint;
    iArr[2] = android.R.attr.height;
    iArr[3] = android.R.attr.width;
    iArr[4] = android.R.attr.alpha;
    iArr[5] = android.R.attr.autoMirrored;
    iArr[6] = android.R.attr.tintMode;
    iArr[7] = android.R.attr.viewportWidth;
    iArr[8] = android.R.attr.viewportHeight;
    VECTOR_ATTRS = iArr;
    int[] iArr2 = new int[8];
    iArr2[0] = android.R.attr.name;
    iArr2[1] = android.R.attr.pivotX;
    iArr2[2] = android.R.attr.pivotY;
    iArr2[3] = android.R.attr.scaleX;
    iArr2[4] = android.R.attr.scaleY;
    iArr2[5] = android.R.attr.rotation;
    iArr2[6] = android.R.attr.translateX;
    iArr2[7] = android.R.attr.translateY;
    GROUP_ATTRS = iArr2;
    int[] iArr3 = new int[14];
    iArr3[0] = android.R.attr.name;
    iArr3[1] = android.R.attr.fillColor;
    iArr3[2] = android.R.attr.pathData;
    iArr3[3] = android.R.attr.strokeColor;
    iArr3[4] = android.R.attr.strokeWidth;
    iArr3[5] = android.R.attr.trimPathStart;
    iArr3[6] = android.R.attr.trimPathEnd;
    iArr3[7] = android.R.attr.trimPathOffset;
    iArr3[8] = android.R.attr.strokeLineCap;
    iArr3[9] = android.R.attr.strokeLineJoin;
    iArr3[10] = android.R.attr.strokeMiterLimit;
    iArr3[11] = android.R.attr.strokeAlpha;
    iArr3[12] = android.R.attr.fillAlpha;
    iArr3[13] = android.R.attr.fillType;
    PATH_ATTRS = iArr3;
    int[] iArr4 = new int[3];
    iArr4[0] = android.R.attr.name;
    iArr4[1] = android.R.attr.pathData;
    iArr4[2] = android.R.attr.fillType;
    CLIP_PATH_ATTRS = iArr4;
    int[] iArr5 = new int[1];
    iArr5[0] = android.R.attr.drawable;
    DRAWABLE_ATTRS = iArr5;
    ANIMATION_ATTRS = new int[]{android.R.attr.name, android.R.attr.animation};
    }

    /**
     * Adds '+' only when the builder already has content: starting empty, appending "a" then "b"
     * gives "a+b".
     */
    public static final void appendWithPlus(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }
}
