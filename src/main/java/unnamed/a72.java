package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

/** Kind 10: the assist speech result; the first transcript becomes the prompt for the web page. */
public final class a72 implements ActivityResultCallback {
    public final int kind;

    /** Kotlin's exhaustive-when failure, as the merged lambdas call it. */
    public static void o() {
        Errors.unreachable();
    }

    public a72(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> transcripts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        String prompt = transcripts == null || transcripts.isEmpty() ? "" : transcripts.get(0).trim();
        if (prompt.isEmpty()) {
            return;
        }
        JarvisAssistBridge.pendingPrompt = prompt;
        JarvisAssistBridge.sendPrompt(prompt, 0);
    }
}
