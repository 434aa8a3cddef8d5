/*
 * Layout parameters extending oj2 with flags and integers for inset, gravity, anchor id, overlay,
 * anchored and hidden state. The three constructors mirror the usual forms: explicit width and
 * height, context plus XML attributes, and copying existing ViewGroup params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends oj2
{
    public boolean isInset;
    public int gravity;
    public int anchorId;
    public boolean isOverlay;
    public boolean isAnchored;
    public boolean isHidden;
    
    public CustomLayoutParams(final int width, final int height) {
        super(width, height);
    }
    
    public CustomLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public CustomLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
