/* Stand-in for androidx.javascriptengine's connection to its sandbox service (see ScriptEngine.java). */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Kind 7: connects to the sandbox service the intent names. The stand-in's sandbox runs in this
 * process, so the connection completes at once with it.
 */
public final class u30 implements CallbackToFutureAdapter.Resolver<ScriptEngine> {
    public final int kind;
    private final Intent intent;

    public u30(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<ScriptEngine> completer) {
        completer.set(new ScriptEngine());
        return "sandbox " + intent.getComponent();
    }
}
