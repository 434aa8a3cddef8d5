package unnamed;

import android.webkit.WebView;
import kotlin.Unit;

/**
 * The failure card's Open (kind 8): the door's page through the local door proxy, loaded by hand
 * and pending until the page is back.
 */
public final class OpenDoorAction implements qk1 {
    public final NodeViewModel viewModel;
    public final WebViewSession session;
    public final WebView webView;
    public final MutableState pendingUrl;
    public final int kind;

    public OpenDoorAction(NodeViewModel viewModel, WebViewSession session, WebView webView, MutableState pendingUrl, int kind) {
        this.viewModel = viewModel;
        this.session = session;
        this.webView = webView;
        this.pendingUrl = pendingUrl;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (this.session.disposed) {
            return Unit.INSTANCE;
        }
        String url = "http://127.0.0.1:18795/tinker/";
        this.pendingUrl.setValue(url);
        this.session.pageUrl = url;
        this.webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
