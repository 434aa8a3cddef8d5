/* Stand-in for androidx.javascriptengine's JavaScriptIsolate (see ScriptEngine.java). */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** An isolate: U is the lock its callers hold, X evaluates scripts and takes the console callback. */
public final class q82 {
    public final Object U = new Object();
    public final Evaluator X = new Evaluator();

    public void close() {
        X.closed = true;
    }

    /** Runs scripts, each in a fresh scope, and passes console.log on to the callback. */
    public static final class Evaluator {
        private volatile boolean closed;
        private ConsoleCallback console;
        private Executor consoleExecutor;

        /** setConsoleCallback. */
        public void h(ConsoleCallback callback, Executor executor) {
            console = callback;
            consoleExecutor = executor;
        }

        /** evaluateJavaScriptAsync: the script's value as a string, or its error. */
        public Future<String> k(String script) {
            CompletableFuture<String> result = new CompletableFuture<>();
            if (closed) {
                result.completeExceptionally(new IllegalStateException("the isolate is closed"));
                return result;
            }
            // Runs on the caller's thread, so the future is done on return, unlike the library,
            // which evaluates in the sandbox asynchronously.
            Context cx = Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                // A fresh scope each call, so globals are lost between scripts, unlike the
                // library's isolate, which keeps them.
                ScriptableObject scope = cx.initSafeStandardObjects();
                if (console != null) {
                    Scriptable object = cx.newObject(scope);
                    object.put("log", object, new BaseFunction() {
                        @Override
                        public Object call(Context context, Scriptable where, Scriptable self, Object[] args) {
                            StringBuilder text = new StringBuilder();
                            for (Object arg : args) {
                                text.append(text.length() == 0 ? "" : " ").append(Context.toString(arg));
                            }
                            ConsoleCallback callback = console;
                            consoleExecutor.execute(() -> callback.onConsoleMessage(text.toString()));
                            return Undefined.instance;
                        }
                    });
                    scope.put("console", scope, object);
                }
                result.complete(Context.toString(cx.evaluateString(scope, script, "isolate", 1, null)));
            } catch (RuntimeException e) {
                result.completeExceptionally(e);
            } finally {
                Context.exit();
            }
            return result;
        }
    }
}
