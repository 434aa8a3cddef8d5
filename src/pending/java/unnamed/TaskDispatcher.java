/*
 * Decides whether a requested URL may be opened and returns the answer as a Boolean. The URL is
 * read from an AtomicReference passed as argument. The list of allowed URLs is built from the
 * single URL, if any, that the node view model's session gateway reports. Empty input, file URLs
 * other than the bundled scaffold page, and unparsable input all yield false.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The cases of the merged TaskDispatcher that wait for their jobs (ids 11, 21, 22 and 23 are in
 * src/main/java/unnamed/TaskDispatcher.java, the library ones in src/unused).
 */
public final class TaskDispatcher implements MainAction {
    @Override
    public final Object call() {
            switch (this.id) {
                case 10: {
                    NodeViewModel nodeViewModel = (NodeViewModel) this.target;
                    // The reference is read once, when call() runs, so a value set after that
                    // point is not checked.
                    String str = (String) ((AtomicReference) this.argument).get();
                    String allowedUrl = nodeViewModel.ensureSession().gateway.getKnownPreviewAllowedUrls();
                    List knownPreviewAllowedUrls;
                    if (allowedUrl != null) {
                        knownPreviewAllowedUrls = Lists.listOf(allowedUrl);
                    } else {
                        knownPreviewAllowedUrls = EmptyList.INSTANCE;
                    }
                    // Surrounding whitespace is dropped before matching, and a null reference
                    // becomes an empty string, which is rejected below.
                    String trimmed = str != null ? StringUtils.trim(str).toString() : null;
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    // The bundled scaffold page is always allowed; other non-file URLs must match an allowed URL.
                    boolean allowed = false;
                    if (trimmed.length() != 0) {
                        if (!trimmed.equals("file:///android_asset/CanvasScaffold/scaffold.html")) {
                            URI uri = null;
                            try {
                                // A parse failure leaves uri null, and the URL is then refused.
                                uri = new URI(trimmed);
                            } catch (Throwable th) {
                            }
                            if (uri != null && !IntParser.sameString(uri.getScheme(), "file")) {
                                URI uriNormalize = UriUtils.normalize(uri);
                                if (uriNormalize != null && !knownPreviewAllowedUrls.isEmpty()) {
                                    Iterator it = knownPreviewAllowedUrls.iterator();
                                    while (it.hasNext()) {
                                        String next = (String) it.next();
                                        URI candidate = null;
                                        try {
                                            // An allowed entry that fails to parse or normalize is
                                            // skipped, and the loop moves on to the next entry.
                                            candidate = new URI(next);
                                        } catch (Throwable th2) {
                                        }
                                        URI uriNormalize2 = candidate != null ? UriUtils.normalize(candidate) : null;
                                        if (uriNormalize2 != null && uriNormalize.equals(uriNormalize2)) {
                                            allowed = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            allowed = true;
                        }
                    }
                    // The boolean is boxed here because call() returns Object.
                    return allowed;
                }
            }
    }
}
