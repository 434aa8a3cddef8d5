/*
 * Three static entry points lead to one library helper call. seen has a bit set for each field
 * index decoded, and the mask has a bit for each required field. A required bit that is clear in
 * seen marks that field as missing.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The missing-field failure of a decoded class: throws MissingFieldException naming the fields not seen. */
public final class SerialUtil {
    private SerialUtil() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /**
     * Both aliases pass their arguments through unchanged, so all three methods raise the same
     * exception.
     */
    public static void reportMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFields(seen, goldenMask, descriptor);
    }

    public static void fail(int seen, int required, SerialDescriptor descriptor) {
        throwMissingFields(seen, required, descriptor);
    }
}
