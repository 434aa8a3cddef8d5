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

    /** A data class's hash step for a long field: (hash + Long.hashCode(value)) * factor. */
    public static int mixHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** A data class's toString start: the texts joined in a builder that goes on. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
