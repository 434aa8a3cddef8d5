/*
 * Handles the string that a WebView script evaluation reports for one prompt and attempt: a result
 * of "true" settles the prompt, and anything else goes to JarvisAssistBridge.retryPrompt with the
 * same attempt count.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public final String prompt;
    public final int attempt;

    public ScriptResultCallback(String prompt, int attempt) {
        this.prompt = prompt;
        this.attempt = attempt;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String prompt = this.prompt;
        int attempt = this.attempt;
        if (Equality.areEqual((String) obj, "true")) {
            // Clears the shared pendingPrompt only while it still holds this prompt, so a newer
            // prompt set in the meantime stays pending.
            if (Equality.areEqual(JarvisAssistBridge.pendingPrompt, prompt)) {
                JarvisAssistBridge.pendingPrompt = null;
            }
        } else {
            JarvisAssistBridge.retryPrompt(prompt, attempt);
        }
    }
}
