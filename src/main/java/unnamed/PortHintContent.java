package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/** Kind 3: the onboarding's port placeholder, which names TLS's default port when TLS is on. */
public final class PortHintContent implements gl1 {
    public final int kind;
    public final boolean tls;

    public PortHintContent(int kind, boolean tls) {
        this.kind = kind;
        this.tls = tls;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ap4.b(this.tls ? "Port (443)" : "Port", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleKt.bodyStyle, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
