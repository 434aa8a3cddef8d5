package unnamed;

import android.view.View;
import kotlin.Unit;

/** The web view's update: it shows while the screen is active, unless the page failed and nothing is pending. */
public final class WebViewVisibility implements sk1 {
    public final UiState pageState;
    public final boolean active;
    public final MutableState pendingUrl;

    public WebViewVisibility(UiState pageState, boolean active, MutableState pendingUrl) {
        this.pageState = pageState;
        this.active = active;
        this.pendingUrl = pendingUrl;
    }

    @Override
    public final Object j(Object view) {
        boolean shown = this.active && (!(this.pageState instanceof FailedState) || this.pendingUrl.getValue() != null);
        ((View) view).setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
