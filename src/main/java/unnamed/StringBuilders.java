package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The inlined layouts' key-hash step: set the composite key hash, then the node step after it. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void updateKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 afterKeyHash) {
        br5.l(setKeyHash, composer, hash);
        br5.k(sameComposer, afterKeyHash);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 afterKeyHash) {
        updateKeyHash(hash, composer, setKeyHash, sameComposer, afterKeyHash);
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 afterKeyHash) {
        updateKeyHash(hash, composer, setKeyHash, sameComposer, afterKeyHash);
    }
}
