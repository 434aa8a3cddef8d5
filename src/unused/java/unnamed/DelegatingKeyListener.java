/*
 * KeyListener that wraps another listener and intercepts the delete and forward-delete keys.
 * onKeyDown first lets KeyDeleteHandler try the deletion. If the handler deals with the key, the
 * meta key state is adjusted and true is returned; otherwise the call is passed to the delegate.
 * All other methods forward unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int n) {
        this.delegate.clearMetaKeyState(view, editable, n);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int n, KeyEvent keyEvent) {
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        boolean bl = n != KeyEvent.KEYCODE_DEL ? (n != KeyEvent.KEYCODE_FORWARD_DEL ? false : KeyDeleteHandler.handleDelete(editable, keyEvent, true)) : KeyDeleteHandler.handleDelete(editable, keyEvent, false);
        if (bl) {
            // A handled deletion bypasses the delegate, so the meta state is adjusted here, as
            // after any normal key press.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        if (this.delegate.onKeyDown(view, editable, n, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int n, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, n, keyEvent);
    }
}
