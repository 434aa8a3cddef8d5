package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

/** The web screen's view factory (kind 2): the one WebView, taken from any earlier parent. */
public final class WebViewFactory implements sk1 {
    public final WebView webView;
    public final int kind;

    public WebViewFactory(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final Object j(Object context) {
        if (this.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        }
        return this.webView;
    }
}
