/*
 * Static wrappers around two platform setters, one on NestedScrollView and one on EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ImeCompat {
    public static void setFrameContentVelocitySafely(NestedScrollView nestedScrollView, float f) {
        // A LinkageError, raised when the runtime cannot link this method, is swallowed, so the
        // call then has no effect.
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }

    /**
     * Unlike the scroll helper, this method catches no LinkageError, so callers must use it only
     * where the platform provides the method.
     */
    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
