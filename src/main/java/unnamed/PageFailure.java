package unnamed;

import kotlin.Unit;

/** The page failed to load (kind 20): the web screen shows the message, and nothing is pending. */
public final class PageFailure implements sk1 {
    public final WebViewSession session;
    public final MutableState loadState;
    public final MutableState pendingUrl;
    public final int kind;

    public PageFailure(WebViewSession session, MutableState loadState, MutableState pendingUrl, int kind) {
        this.session = session;
        this.loadState = loadState;
        this.pendingUrl = pendingUrl;
        this.kind = kind;
    }

    @Override
    public final Object j(Object message) {
        if (!this.session.disposed) {
            this.loadState.setValue(new FailedState((String) message));
            this.pendingUrl.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
