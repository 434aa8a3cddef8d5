package unnamed;

import kotlin.Unit;

/** Recomposes the web screen's menu with the arguments it was first called with. */
public final class OverlayRestart implements gl1 {
    public final sk1 onTab;
    public final long iconColor;
    public final int changed;

    public OverlayRestart(sk1 onTab, long iconColor, int changed) {
        this.onTab = onTab;
        this.iconColor = iconColor;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object unused) {
        WebViewScreenKt.ShowOverlay(onTab, iconColor, (jm1) composer, je5.f(changed | 1));
        return Unit.INSTANCE;
    }
}
