/*
 * This composable content lambda reads a Boolean state while composing, so the placeholder
 * recomposes when TLS is toggled.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 2: the gateway form's port placeholder, which names TLS's default port when TLS is on. */
public final class StateContentLambda implements gl1 {
    public final MutableState state;
    public final int kind;

    public StateContentLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // This is Compose's skip check: when the low changed bits read 2 and the composer allows
        // skipping, the group is skipped and nothing is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // For example, a true state gives "Port (443)" and false gives "Port". The state must
            // hold a Boolean or the cast fails.
            String text = ((Boolean) this.state.getValue()) ? "Port (443)" : "Port";
            ap4.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleKt.bodyStyle, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
