/*
 * Each invoke builds a new AppSettings from owner, which must be the NodeApp or the cast throws.
 */
package unnamed;

import ai.openclaw.app.NodeApp;

import kotlin.jvm.functions.Function0;

/** Kind 27: the application's settings, made on first use. */
public final class ValueFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public ValueFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new AppSettings((NodeApp) this.owner);
    }
}
