package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's missing-field error under the names the Java code calls. */
public final class SerialUtil {
    private SerialUtil() {
    }

    /** Throws MissingFieldException naming the fields of required that seen lacks. */
    public static void fail(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
