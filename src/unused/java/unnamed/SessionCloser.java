/*
 * Callback over a camera session. Type 0 finishes closing it: it sets the state to CLOSED, removes
 * the session from its registry, completes closedSignal with Unit and cancels its scope. Any other
 * type reads stateFlag under the session lock and returns it boxed.
 */
package unnamed;

import android.util.Log;

public final class SessionCloser implements Callback {
    public final int type;
    public final CameraSession session;

    public SessionCloser(CameraSession cameraSession, int i) {
        this.type = i;
        this.session = cameraSession;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object t) {
        boolean flag;
        CameraSession session = this.session;
        switch (this.type) {
            case 0:
                // The session lock and the registry lock are taken one after the other in this
                // method, never nested.
                synchronized (session.lock) {
                    session.state = SessionState.CLOSED;
                    Log.d("CXCP", session + " is closed");
                }
                SessionRegistry registry = session.registry;
                Log.d("CXCP", session + " finalized");
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                }
                RecognitionJob closedSignal = session.closedSignal;
                Unit unit = Unit.INSTANCE;
                closedSignal.complete(unit);
                // The scope is cancelled last, after the registry entry is gone and closedSignal
                // has completed.
                Scopes.cancel(session.scope, null);
                return unit;
            default:
                synchronized (session.lock) {
                    flag = session.stateFlag;
                }
                return Boolean.valueOf(flag);
        }
    }
}
