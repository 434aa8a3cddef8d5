package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

/** The page's text messages to the native bridge (kind 24): each goes to the session's bridge with the page's reply proxy. */
public final class BridgeMessageListener implements WebViewCompat.WebMessageListener {
    public final int kind;
    public final WebViewSession session;

    public BridgeMessageListener(int kind, WebViewSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        NativeSession bridge = this.session.nativeSession;
        if (bridge != null && message.getType() == WebMessageCompat.TYPE_STRING && message.getData() != null) {
            bridge.onMessage(message.getData(), replyProxy);
        }
    }
}
