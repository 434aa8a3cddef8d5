/* Stand-in for androidx.javascriptengine's JavaScriptConsoleCallback (see ScriptEngine.java). */
package unnamed;

/** Takes what a script writes with console.log. */
public interface ConsoleCallback {
    void onConsoleMessage(String message);
}
