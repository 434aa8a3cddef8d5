package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The web bridge as its speech callbacks reach it: the main-thread handler its replies are posted
 * on, and a listener for text (none is set by the page's messages).
 */
public class SpeechBridge extends TtsHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile TextListener listener;
}
