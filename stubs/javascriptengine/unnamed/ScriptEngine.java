/*
 * Stand-in for androidx.javascriptengine (the WebView's JavaScript sandbox), which no registry here
 * serves. It is not the library: it runs each isolate's script in this process with Mozilla Rhino,
 * interpreted, in a scope of the safe standard objects. The classes carry the short names the
 * app's code calls the library by: ScriptEngine (JavaScriptSandbox), q42 (IsolateStartupParameters),
 * q82 (JavaScriptIsolate), u30 (the sandbox's connection, kind 7) and ConsoleCallback.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;

/** The sandbox: it makes isolates; console messaging is its one optional feature. */
public final class ScriptEngine {
    /** The optional features it offers (there is no heap cap to set). */
    public final Set<String> c0 = Collections.singleton("JS_FEATURE_CONSOLE_MESSAGING");
    private volatile boolean closed;

    /** As the library: a sandbox needs the WebView package installed. */
    public static boolean isSupported() {
        return WebView.getCurrentWebViewPackage() != null;
    }

    public static boolean j() {
        return isSupported();
    }

    /** A new isolate: its own scope, nothing shared with the others. */
    public q82 c(q42 parameters) {
        if (closed) {
            throw new IllegalStateException("the sandbox is closed");
        }
        return new q82();
    }

    public void close() {
        closed = true;
    }
}
