/*
 * Builds a disposable effect that installs a back callback on the activity's dispatcher and
 * returns a result that removes it on dispose. The callback uses the press to step back in the
 * WebView's history while the session lives; otherwise it passes the press on.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

/**
 * Back on the web screen (kind 8): the page goes back while it can; otherwise back does what it
 * would without the page. Registered with the activity (the context) while the screen is shown.
 */
public final class WebBackHandler implements sk1 {
    public final x53 dispatcher;
    public final WebViewSession session;
    public final WebView webView;
    public final Context context;
    public final int kind;

    public WebBackHandler(x53 dispatcher, WebViewSession session, WebView webView, Context context, int kind) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.webView = webView;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object j(Object scope) {
        // Without a dispatcher nothing is registered, and dispose does nothing.
        if (this.dispatcher == null) {
            return (DisposableEffectResult) () -> { };
        }
        OnBackPressedDispatcher dispatcher = this.dispatcher.value;
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!session.disposed && webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
                // Disabling first stops onBackPressed from calling this same callback again, so
                // the press reaches the next enabled callback or the activity's default.
                // Re-enabling keeps the callback ready for the next press.
                setEnabled(false);
                dispatcher.onBackPressed();
                setEnabled(true);
            }
        };
        // With a lifecycle owner, the callback is active only while that owner is started, and it
        // is removed when the owner is destroyed.
        if (this.context instanceof LifecycleOwner) {
            dispatcher.addCallback((LifecycleOwner) this.context, callback);
        } else {
            dispatcher.addCallback(callback);
        }
        return (DisposableEffectResult) callback::remove;
    }
}
