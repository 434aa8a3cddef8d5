package unnamed;

import android.webkit.WebView;

import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewCompat;

import java.util.Arrays;
import java.util.HashSet;

/**
 * One WebView's script and listener calls as the web screen's inlined code makes them through a
 * provider (a, here this adapter itself): each hands on to WebViewCompat.
 */
public final class i75 {
    public final i75 a = this;
    private final WebView webView;

    public i75(WebView webView) {
        this.webView = webView;
    }

    public ScriptHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules) {
        return WebViewCompat.addDocumentStartJavaScript(webView, script, new HashSet<>(Arrays.asList(allowedOriginRules)));
    }

    public void removeWebMessageListener(String name) {
        WebViewCompat.removeWebMessageListener(webView, name);
    }
}
