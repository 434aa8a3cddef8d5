/*
 * Chooses a landscape camera preview size from the largest display, caching both the display list
 * and the computed size under one lock. The constructor registers a display listener on the main
 * looper. getPreviewSize computes the size once via computePreviewSize. That method asks
 * getMaxSizeDisplay for the largest display, substitutes a per-model or fallback size for tiny
 * screens, turns the size landscape and caps it at 1920×1080. It may then swap in a larger size
 * supplied by the cropping quirk.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class DisplaySizeResolver {
    public static volatile DisplaySizeResolver instance;
    public static final SharedLock sharedLock = new SharedLock(13);
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    public static final Size MIN_DISPLAY_SIZE = new Size(320, 240);
    public static final Size FALLBACK_DISPLAY_SIZE = new Size(640, 480);
    /**
     * Filled on first use by getMaxSizeDisplay and null until then.
     */
    public volatile Display[] displays;
    /**
     * Filled once by getPreviewSize under the lock.
     */
    public volatile Size previewSize;
    public final ExtraCroppingCheck extraCroppingCheck = new ExtraCroppingCheck(0);
    public final SmallDisplayCheck smallDisplayCheck = new SmallDisplayCheck(17);
    public final Object lock = new Object();
    public final DisplayManager displayManager;

    public DisplaySizeResolver(Context context) {
        // The listener is registered on the main thread's looper, so its callbacks run there
        // whichever thread builds the resolver.
        DisplayChangeListener listener = new DisplayChangeListener(this);
        Object systemService = context.getSystemService("display");
        DisplayManager manager = (DisplayManager) systemService;
        manager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
        this.displayManager = manager;
    }

    public final Size computePreviewSize() {
        Point point = new Point();
        // The real size is taken, not reduced by system bars.
        getMaxSizeDisplay(false).getRealSize(point);
        Size size = new Size(point.x, point.y);
        // Very small displays use a per-model size or a fixed fallback.
        if (SizeUtils.area(size) < SizeUtils.area(DisplaySizeResolver.MIN_DISPLAY_SIZE)) {
            Size quirkSize;
            // The per-model table is keyed by the upper-cased device model; with no quirk, or a
            // model missing from the table, the size falls back to 640×480.
            if ((SmallDisplaySizeQuirk) this.smallDisplayCheck.quirk != null) {
                Map sizes = SmallDisplaySizeQuirk.a;
                String model = Build.MODEL;
                String upperModel = model.toUpperCase(Locale.ROOT);
                Object found = sizes.get(upperModel);
                quirkSize = (Size) found;
            } else {
                quirkSize = null;
            }
            size = quirkSize == null ? FALLBACK_DISPLAY_SIZE : quirkSize;
        }
        // Portrait sizes are swapped so width is the longer side, e.g. 1080×2400 becomes
        // 2400×1080.
        if (size.getHeight() > size.getWidth()) {
            size = new Size(size.getHeight(), size.getWidth());
        }
        Size maxSize = DisplaySizeResolver.MAX_PREVIEW_SIZE;
        // The cap compares areas only: 2400×1080 (2,592,000) exceeds 1920×1080 (2,073,600) and is
        // replaced, while a smaller-area size is kept even if one side exceeds 1920.
        if (SizeUtils.area(maxSize) < SizeUtils.area(size)) {
            size = maxSize;
        }
        ExtraCroppingCheck croppingCheck = this.extraCroppingCheck;
        // When the cropping quirk is present, its size for PRIV surfaces replaces the result only
        // if its area is strictly larger.
        if (croppingCheck.quirk != null) {
            Size verifiedSize = ExtraCroppingQuirk.e(SurfaceConfigType.PRIV);
            if (verifiedSize != null) {
                int width = verifiedSize.getWidth();
                int verifiedArea = verifiedSize.getHeight() * width;
                int width1 = size.getWidth();
                if (verifiedArea > size.getHeight() * width1) {
                    return verifiedSize;
                }
            }
        }
        return size;
    }

    // Returns the largest display; with skipOffDisplays, the largest one that is not off if any.
    public final Display getMaxSizeDisplay(boolean skipOffDisplays) {
        Display[] displays;
        // The display list is fetched once under the lock, and later calls reuse the cached array.
        synchronized (this.lock) {
            displays = this.displays;
            if (displays == null) {
                displays = displayManager.getDisplays();
                this.displays = displays;
            }
        }
        int length = displays.length;
        int i = 0;
        // A single display is returned without checking its state.
        if (length == 1) {
            return displays[0];
        }
        int length1 = displays.length;
        int maxArea = -1;
        int maxActiveArea = -1;
        Display largest = null;
        Display largestActive = null;
        for (; i < length1; i++) {
            Display candidate = displays[i];
            Point point = new Point();
            candidate.getRealSize(point);
            int area = point.x * point.y;
            if (area > maxArea) {
                largest = candidate;
                maxArea = area;
            }
            // The largest display overall and the largest one that is not off are tracked
            // together; strict comparison keeps the first display on ties.
            if (candidate.getState() != Display.STATE_OFF) {
                int activeArea = point.x * point.y;
                if (activeArea > maxActiveArea) {
                    largestActive = candidate;
                    maxActiveArea = activeArea;
                }
            }
        }
        // Without skipOffDisplays, or when every display is off, the largest display overall is
        // chosen.
        if (skipOffDisplays && largestActive != null) {
            largest = largestActive;
        }
        if (largest != null) {
            return largest;
        }
        // This point is reached only when the array is empty; the error is reported and null is
        // returned.
        String displayList = Arrays.toString(displays);
        Errors.report("No displays found from ", displayList, 33);
        return null;
    }

    public final Size getPreviewSize() {
        Size size;
        synchronized (this.lock) {
            // The lock lets only the first caller compute and store the size; later callers get
            // the same cached object.
            if (this.previewSize == null) {
                this.previewSize = computePreviewSize();
                Size computed = this.previewSize;
                return computed;
            }
            size = this.previewSize;
        }
        return size;
    }
}
