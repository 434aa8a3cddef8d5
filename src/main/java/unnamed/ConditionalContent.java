/*
 * Passes an enabled flag and a qk1 action to hq2.a. h casts its first argument to the jm1
 * composer, calls hq2.a with both fields and je5.f(1), and returns Unit. The switch has only a
 * default branch, so every variant value ends there.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalContent implements gl1 {
    public final int variant;
    public final boolean flag;
    public final qk1 content;

    public ConditionalContent(boolean enabled, qk1 action, int changed, int variant) {
        this.variant = variant;
        this.flag = enabled;
        this.content = action;
    }

    /** The same for ToggleRow's action, taken as qk1. */
    public ConditionalContent(boolean enabled, MainAction action, int changed, int variant) {
        // A MainAction that already implements qk1 is cast as it is; any other is wrapped as a
        // method reference to its connect method.
        this(enabled, action instanceof qk1 ? (qk1) action : (qk1) action::connect, changed, variant);
    }

    public final Object h(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        qk1 action = this.content;
        boolean enabled = this.flag;
        jm1 composer = (jm1) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            // Variant 0 (ze5.a) waits in src/pending.
            default:
                hq2.a(enabled, action, composer, je5.f(1));
                return unit;
        }
    }
}
