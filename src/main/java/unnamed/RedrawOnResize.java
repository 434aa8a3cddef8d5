package unnamed;

import android.view.View;

/** Redraws the web view when its size changes (a WebView inside Compose may keep its old frame). */
public final class RedrawOnResize implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.invalidate();
        }
    }
}
