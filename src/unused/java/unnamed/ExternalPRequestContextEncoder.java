/*
 * Singleton s43 encoder that casts the context to iq, reads its Integer field a and writes it to
 * the t43 context under the originAssociatedProductId key. Any context that is not an iq fails the
 * cast.
 */
package unnamed;

import java.io.IOException;

public final class ExternalPRequestContextEncoder implements s43 {
    public static final ExternalPRequestContextEncoder INSTANCE = new ExternalPRequestContextEncoder();
    public static final dd1 originAssociatedProductIdKey = dd1.a("originAssociatedProductId");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ec1 context = (ec1) obj;
        t43 encoderContext = (t43) obj2;
        Integer productId = ((iq) context).a;
        encoderContext.a(originAssociatedProductIdKey, productId);
    }
}
