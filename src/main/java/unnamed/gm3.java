package unnamed;

import androidx.webkit.JavaScriptReplyProxy;
import kotlin.Unit;

/**
 * Hands a value on: kind 24 launches the file chooser's intent with the web screen's launcher, 25
 * posts a text to the page through its reply proxy.
 */
public final class gm3 implements sk1 {
    public final int kind;
    public final Object target;

    public gm3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object value) {
        if (this.kind == 24) {
            ((np2) this.target).launch(value);
        } else {
            ((JavaScriptReplyProxy) this.target).postMessage((String) value);
        }
        return Unit.INSTANCE;
    }
}
