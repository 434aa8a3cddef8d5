/*
 * Forwards its five arguments to StringBuilders.updateKeyHash unchanged and in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** StringBuilders.updateKeyHash under the short name some files call. */
public final class vq0 {
    private vq0() {
    }

    public static void s(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 afterKeyHash) {
        StringBuilders.updateKeyHash(hash, composer, setKeyHash, sameComposer, afterKeyHash);
    }
}
