package unnamed;

import android.view.ViewGroup;

/** The layout params setContent gives a new ComposeView: wrap content both ways. */
public final class jk0 {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private jk0() {
    }
}
