package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import java.util.Set;
import java.util.WeakHashMap;

/**
 * WebViewCompat under the short name the web screen calls: a adds a web message listener, b gives
 * the view's calls (i75); the map a is the views' adapters as the inlined code reads it.
 */
public final class d75 {
    public static final WeakHashMap a = new WeakHashMap();

    private d75() {
    }

    public static void a(WebView webView, String name, Set rules, WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, name, rules, listener);
    }

    public static i75 b(WebView webView) {
        return new i75(webView);
    }
}
