/*
 * Forwards filter and enable calls to a w61 built on the given TextView only while i61.d() is
 * true; otherwise i returns the filters array it got, m does nothing, and n stores the flag in the
 * helper's field c.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * 用于表情过滤的Helper
 */
public final class EmojiInputFilterHelper extends ds0 {
    public final w61 helper;

    @Override
    public final InputFilter[] i(InputFilter[] filters) {
        boolean configured = i61.d();
        w61 wrapped = helper;
        if (configured) return wrapped.i(filters);
        return filters;
    }

    @Override
    public final void m(boolean enabled) {
        boolean configured = i61.d();
        w61 wrapped = helper;
        if (configured) wrapped.m(enabled);
    }

    @Override
    public final void n(boolean enabled) {
        boolean configured = i61.d();
        w61 wrapped = helper;
        if (configured) {
            wrapped.n(enabled);
        } else {
            wrapped.c = enabled;
        }
    }

    public EmojiInputFilterHelper(TextView textView) {
        helper = new w61(textView);
    }
}
