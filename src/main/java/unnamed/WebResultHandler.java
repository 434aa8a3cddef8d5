/*
 * Delivers an activity result to whichever web request is waiting in the shared session. The
 * pending slot is cleared before answering, so each result is handed over once.
 */
package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;

import java.util.Map;
import kotlin.Unit;

/**
 * The web screen's activity results: kind 0 the file chooser's, handed to the page's waiting
 * chooser; kind 1 a permission answer, to the page's waiting request, or else to the bridge.
 */
public final class WebResultHandler implements sk1 {
    public final WebViewSession session;
    public final int kind;

    public WebResultHandler(WebViewSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object j(Object result) {
        WebViewSession session = this.session;
        if (this.kind == 0) {
            ValueCallback chooser = session.pendingChooser;
            // Cleared before delivery, so a second result finds no chooser and is dropped.
            session.pendingChooser = null;
            if (chooser != null) {
                ActivityResult answer = (ActivityResult) result;
                chooser.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(answer.getResultCode(), answer.getData()));
            }
            return Unit.INSTANCE;
        }
        Map grants = (Map) result;
        // Granted only if at least one permission was answered and none was refused. Camera true
        // with microphone false is denied, and an empty map is denied too.
        boolean granted = !grants.isEmpty() && !grants.containsValue(Boolean.FALSE);
        PermissionRequest request = session.pendingPermission;
        session.pendingPermission = null;
        if (request != null) {
            if (granted) {
                // Grants every resource the page asked for at once.
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        } else if (session.nativeSession != null) {
            session.nativeSession.permissionResult(granted);
        }
        return Unit.INSTANCE;
    }
}
