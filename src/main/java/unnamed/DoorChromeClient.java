/*
 * Routes a web page's file chooser and capture permission requests to activity launchers. Pending
 * callbacks are kept on the shared WebViewSession so they can be answered once a launcher's result
 * arrives. A chooser callback that is replaced, or whose launch fails, is answered with null.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The web screen's WebChromeClient: the page's file chooser goes through the chooser launcher, and
 * its microphone or camera request, from the page's own origin, through the permission launcher
 * when the app does not hold the permission yet.
 */
public final class DoorChromeClient extends WebChromeClient {
    public final WebViewSession session;
    public final sk1 chooser;
    public final WebView webView;
    public final sk1 askPermissions;

    public DoorChromeClient(WebViewSession session, sk1 chooser, WebView webView, sk1 askPermissions) {
        this.session = session;
        this.chooser = chooser;
        this.webView = webView;
        this.askPermissions = askPermissions;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Only one chooser can be pending, so an earlier callback is answered with null before the
        // new one replaces it.
        ValueCallback<Uri[]> earlier = this.session.pendingChooser;
        if (earlier != null) {
            earlier.onReceiveValue(null);
        }
        this.session.pendingChooser = callback;
        try {
            this.chooser.j(params.createIntent());
        } catch (Throwable error) {
            this.session.pendingChooser = null;
            callback.onReceiveValue(null);
        }
        // Returning true tells WebView the app took the chooser and will answer the callback.
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        List<String> needed = new ArrayList<>();
        // A single resource other than audio or video capture denies the whole request, e.g. audio
        // together with protected media is refused outright.
        for (String resource : request.getResources()) {
            if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                needed.add("android.permission.RECORD_AUDIO");
            } else if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                needed.add("android.permission.CAMERA");
            } else {
                request.deny();
                return;
            }
        }
        // Only the page currently loaded may get capture access; a request from any other origin
        // is denied.
        if (!UrlUtils.sameOrigin(String.valueOf(request.getOrigin()), this.webView.getUrl())) {
            request.deny();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (this.webView.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every needed permission is already held, all requested resources are granted at
        // once.
        if (missing.isEmpty()) {
            request.grant(request.getResources());
            return;
        }
        // Otherwise the request waits on the session while only the missing permissions are asked
        // for, e.g. audio and video with CAMERA held asks for RECORD_AUDIO alone.
        this.session.pendingPermission = request;
        this.askPermissions.j(missing.toArray(new String[0]));
    }
}
