package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Recomposes the web screen with the arguments it was first called with: kind 0 its container
 * (the last one a modifier), kind 1 its content (the last one the rebuild action).
 */
public final class WebViewRestart implements gl1 {
    public final NodeViewModel viewModel;
    public final boolean active;
    public final sk1 onTab;
    public final Object last;
    public final int changed;
    public final int kind;

    public WebViewRestart(NodeViewModel viewModel, boolean active, sk1 onTab, Object last, int changed, int kind) {
        this.viewModel = viewModel;
        this.active = active;
        this.onTab = onTab;
        this.last = last;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object unused) {
        if (kind == 0) {
            WebViewScreenKt.WebViewContainer(viewModel, active, onTab, (Modifier) last, (jm1) composer, je5.f(changed | 1));
        } else {
            WebViewScreenKt.WebViewContent(viewModel, active, onTab, (qk1) last, (jm1) composer, je5.f(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
