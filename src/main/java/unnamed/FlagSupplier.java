/*
 * Builds the talk-mode and chat objects of a gateway session on demand, choosing what to build by
 * the type fixed at construction. Types 11 and 14 each create a TalkModeManager over the session's
 * context, scope and primary channel. The two differ in the boolean flag, the follow-up
 * FlagSupplier type they pass (21 or 22) and their SessionTask types. Type 12 creates a
 * ChatController. Each call builds a fresh object, and an unlisted type throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Objects;

public final class FlagSupplier implements MainAction {
    public final int type;
    public final GatewaySession session;

    public FlagSupplier(GatewaySession gatewaySession, int i) {
        this.type = i;
        this.session = gatewaySession;
    }

    @Override // unnamed.MainAction
    public final Object invoke() {
        Object valueOf;
        LocationMode locationMode = LocationMode.Off;
        boolean z = false;
        GatewaySession gatewaySession = this.session;
        switch (this.type) {
            case 11: {
                // requireNonNull throws NullPointerException here when the session context is
                // null, before any manager is built.
                TalkModeManager talkModeManager = new TalkModeManager(Objects.requireNonNull(gatewaySession.context), gatewaySession.scope, gatewaySession.primaryChannel, false, new FlagSupplier(gatewaySession, 21), new SessionTask(gatewaySession, null, 3), new SessionTask(gatewaySession, null, 4));
                // Only the type-11 manager takes its initial enabled state from the talkEnabled
                // preference; the type-14 manager is returned as constructed.
                talkModeManager.setEnabled((Boolean) gatewaySession.prefs.talkEnabled.getValue());
                valueOf = talkModeManager;
                break;
            }
            case 12:
                valueOf = new ChatController(Objects.requireNonNull(gatewaySession.context), gatewaySession.scope, new ChatRunStarter(gatewaySession, null), new SessionRunTask(gatewaySession, null, 0));
                break;
            case 14:
                valueOf = new TalkModeManager(Objects.requireNonNull(gatewaySession.context), gatewaySession.scope, gatewaySession.primaryChannel, true, new FlagSupplier(gatewaySession, 22), new SessionTask(gatewaySession, null, 1), new SessionTask(gatewaySession, null, 2));
                break;
            // Types 21 and 22 are the suppliers handed to the two managers, and both return the
            // session's shared state.
            case 21:
                return gatewaySession.sharedState;
            case 22:
                return gatewaySession.sharedState;
            // The other types serve other jobs and wait in src/pending/java/unnamed/FlagSupplier.java.
            default:
                throw new IllegalStateException("FlagSupplier type " + this.type);
        }
        return valueOf;
    }
}
