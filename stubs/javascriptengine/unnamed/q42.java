/* Stand-in for androidx.javascriptengine's IsolateStartupParameters (see ScriptEngine.java). */
package unnamed;

/** An isolate's start parameters: a is the heap cap in bytes, 0 for none. */
public final class q42 {
    public long a;
}
