package unnamed;

import android.webkit.WebView;
import kotlin.Unit;

/**
 * After each pass of the shown web screen: once the door's page is back (connected), a page the
 * user opened by hand is no longer pending.
 */
public final class PendingUrlClearer implements qk1 {
    public final WebViewSession session;
    public final boolean active;
    public final UiState pageState;
    public final WebView webView;
    public final MutableState pendingUrl;
    public final qc3 retryCounter;

    public PendingUrlClearer(WebViewSession session, boolean active, UiState pageState, WebView webView, MutableState pendingUrl, qc3 retryCounter) {
        this.session = session;
        this.active = active;
        this.pageState = pageState;
        this.webView = webView;
        this.pendingUrl = pendingUrl;
        this.retryCounter = retryCounter;
    }

    @Override
    public final Object a() {
        if (this.active && !this.session.disposed && this.pageState instanceof ConnectedState && this.pendingUrl.getValue() != null) {
            this.pendingUrl.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
