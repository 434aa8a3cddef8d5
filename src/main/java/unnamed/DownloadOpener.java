package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;

/** A download the page starts goes to the phone's apps as a VIEW of its URL. */
public final class DownloadOpener implements DownloadListener {
    public final WebView webView;

    public DownloadOpener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            this.webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable error) {
            Log.w("JarvisWebView", "cannot open download " + url, error);
        }
    }
}
