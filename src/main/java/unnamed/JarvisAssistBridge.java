/*
 * Delivers a voice prompt to the page loaded in the registered WebView by calling the page's
 * window.__jarvisAssist function, and retries on a 500 ms main-looper timer while no WebView is
 * present. The static pendingPrompt field is the shared guard. sendPrompt acts only while
 * pendingPrompt still equals the prompt, and retryPrompt clears it once the attempts run out.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.lang.ref.Reference;

import org.json.JSONObject;

public abstract class JarvisAssistBridge {
    public static volatile String pendingPrompt;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing unless pendingPrompt, compared with Equality.areEqual, still matches this
     * prompt, so a replaced or cleared prompt stops further sends.
     */
    public static void sendPrompt(String prompt, int attempt) {
        if (Equality.areEqual(JarvisAssistBridge.pendingPrompt, prompt)) {
            Reference webViewRef = WebViewRegistry.webViewRef;
            WebView webView = webViewRef != null ? (WebView) webViewRef.get() : null;
            if (webView != null) {
                // JSONObject.quote turns the prompt into a JavaScript string literal. The script
                // yields false when the page has not defined the function, and the result goes to
                // a ScriptResultCallback built from prompt and attempt.
                webView.evaluateJavascript("(function(){var f=window.__jarvisAssist;return typeof f==='function'?f(" + JSONObject.quote(prompt) + "):false})()", new ScriptResultCallback(prompt, attempt));
            } else {
                retryPrompt(prompt, attempt);
            }
        }
    }

    public static void retryPrompt(String prompt, int attempt) {
        // Gives up once attempt + 1 reaches 60, for example when attempt is 59. Any lower count
        // schedules another try after 500 ms.
        int nextAttempt = attempt + 1;
        if (nextAttempt < 60) {
            mainHandler.postDelayed(new PromptRetryTask(attempt, prompt, 0), 500L);
            return;
        }
        Log.e("JarvisAssist", "the Tinker page never took the voice prompt (" + prompt.length() + " chars)");
        // Clears the guard only if no newer prompt has replaced it meanwhile.
        if (Equality.areEqual(JarvisAssistBridge.pendingPrompt, prompt)) {
            JarvisAssistBridge.pendingPrompt = null;
        }
    }
}
