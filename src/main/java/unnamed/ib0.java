package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** SerialUtil.throwMissingFields under the short name the Java code calls. */
public final class ib0 {
    private ib0() {
    }

    public static void c(int seen, int goldenMask, SerialDescriptor descriptor) {
        SerialUtil.throwMissingFields(seen, goldenMask, descriptor);
    }
}
