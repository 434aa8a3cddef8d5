/*
 * A composable lambda that draws the connection icon from the connected state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;

/** Kind 1: the status card's connection icon, following whether the session is connected. */
public final class ConnectionStatusIcon implements gl1 {
    public final State connected;
    public final int kind;

    public ConnectionStatusIcon(State connected, int kind) {
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // A low-bit value of 2 means the parameters are unchanged and the body may be skipped:
        // changed 2 passes false, while changed 0 passes true and draws.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ce5.status((Boolean) this.connected.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
