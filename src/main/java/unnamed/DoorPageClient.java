/*
 * Reads the session's disposed flag and baseUrl each time a callback fires, so later changes to
 * the session take effect on the next event. Events that do not match a case below fall through to
 * WebViewClient's default behaviour.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web screen's WebViewClient (kind 0): a finished page shows, a main-frame load error becomes
 * the failure card, links under the door stay in the view and others open in the phone's apps,
 * and a lost renderer rebuilds the view.
 */
public final class DoorPageClient extends WebViewClient {
    public final WebViewSession session;
    public final qk1 shown;
    public final sk1 failed;
    public final qk1 recreate;
    public final int kind;

    public DoorPageClient(WebViewSession session, qk1 shown, sk1 failed, qk1 recreate, int kind) {
        this.session = session;
        this.shown = shown;
        this.failed = failed;
        this.recreate = recreate;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finish that arrives after the session is disposed is dropped, so a torn-down view
        // never calls shown.
        if (!this.session.disposed) {
            this.shown.a();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failed subresources such as images or scripts are ignored, and only a failed main
        // document reaches the failed callback.
        if (request.isForMainFrame()) {
            this.failed.j("The page could not load: " + error.getDescription());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String base = this.session.baseUrl;
        // With no baseUrl every link leaves the view. Returning false lets the WebView load a
        // same-origin link itself.
        if (base != null && UrlUtils.sameOrigin(url, base)) {
            return false;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
            // Activity.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable error) {
            // This also catches the case where no app can open the URL. The method still returns
            // true, so the view never loads the link itself.
            Log.w("JarvisWebView", "cannot open " + url, error);
        }
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.w("JarvisWebView", "page renderer gone; rebuilding the view");
        this.recreate.a();
        // Returning true tells WebView the loss was handled, so the app process is not killed. The
        // dead view must not be used again after this.
        return true;
    }
}
