/*
 * Keeps the failure card's arguments so the composer can run the call again. On each restart, h
 * passes the stored message, callbacks and modifier to WebViewScreenKt.ActionButton with the
 * composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Recomposes the web screen's failure card (kind 1) with the arguments it was first called with. */
public final class FailureCardRestart implements gl1 {
    public final String message;
    public final qk1 retry;
    public final qk1 open;
    public final sk1 onTab;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public FailureCardRestart(String message, qk1 retry, qk1 open, sk1 onTab, Modifier modifier, int changed, int kind) {
        this.message = message;
        this.retry = retry;
        this.open = open;
        this.onTab = onTab;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object unused) {
        // Sets the lowest bit of the stored changed flags, the bit Compose's restart path uses to
        // force the call to run, before they go through je5.f.
        WebViewScreenKt.ActionButton(message, retry, open, onTab, modifier, (jm1) composer, je5.f(changed | 1));
        return Unit.INSTANCE;
    }
}
