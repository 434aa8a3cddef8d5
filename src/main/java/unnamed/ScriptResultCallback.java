package unnamed;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public final String key;
    public final int attempt;

    public ScriptResultCallback(String str, int i) {
        this.key = str;
        this.attempt = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = this.key;
        int i = this.attempt;
        if (Equality.areEqual((String) obj, "true")) {
            if (Equality.areEqual(JarvisAssistBridge.pendingPrompt, str)) {
                JarvisAssistBridge.pendingPrompt = null;
            }
        } else {
            JarvisAssistBridge.retryPrompt(str, i);
        }
    }
}
