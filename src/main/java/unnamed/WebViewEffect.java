/*
 * Builds the web view's disposable effects; j registers any setup and returns a
 * DisposableEffectResult whose dispose step does the teardown. Kind 13 reads the owner as the
 * WebViewSession; every other kind reads it as a lifecycle owner (si2) whose resume and pause
 * reach the view until disposal.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.lang.ref.Reference;

/**
 * The web view's disposable effects. Kind 13, when it leaves: the bridge goes, the view is
 * destroyed and no longer the registered one. Kind 14: the view pauses and resumes with the
 * lifecycle owner.
 */
public final class WebViewEffect implements sk1 {
    public final int kind;
    public final Object owner;
    public final WebView webView;

    public WebViewEffect(int kind, Object owner, WebView webView) {
        this.kind = kind;
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public final Object j(Object scope) {
        WebView webView = this.webView;
        if (this.kind == 13) {
            WebViewSession session = (WebViewSession) this.owner;
            return (DisposableEffectResult) () -> {
                session.disposed = true;
                if (session.nativeSession != null) {
                    session.nativeSession.dispose();
                    session.nativeSession = null;
                }
                // The global reference is cleared only while it still points at this view, so a
                // view registered later stays registered.
                Reference current = AppGlobals.webViewRef;
                if (current != null && current.get() == webView) {
                    AppGlobals.webViewRef = null;
                }
                webView.destroy();
            };
        }
        Lifecycle lifecycle = ((si2) this.owner).getLifecycle();
        // Only ON_RESUME and ON_PAUSE are forwarded; every other lifecycle event leaves the view
        // as it is.
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                webView.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                webView.onPause();
            }
        };
        lifecycle.addObserver(observer);
        // Removing the observer on dispose stops a view that has left from getting pause and
        // resume calls.
        return (DisposableEffectResult) () -> lifecycle.removeObserver(observer);
    }
}
