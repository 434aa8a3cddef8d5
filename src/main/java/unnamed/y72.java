package unnamed;

import android.util.Log;

/** Kind 0: a pack script's console messages, logged. */
public final class y72 implements ConsoleCallback {
    public final int kind;

    public y72(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsoleMessage(String message) {
        Log.i("JarvisScript", "console: " + message);
    }
}
