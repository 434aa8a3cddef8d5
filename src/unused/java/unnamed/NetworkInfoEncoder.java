/*
 * Encoder that writes a network info event as two named fields, networkType and mobileSubtype,
 * into the ObjectEncoderContext it receives.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder instance = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NetworkInfoEvent networkInfo = (NetworkInfoEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        NetworkType networkType = ((NetworkInfoEventImpl) networkInfo).networkType;
        context.add(networkTypeKey, (Object) networkType);
        MobileSubtype subtype = ((NetworkInfoEventImpl) networkInfo).mobileSubtype;
        context.add(mobileSubtypeKey, (Object) subtype);
    }
}
