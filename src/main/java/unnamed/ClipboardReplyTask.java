/*
 * Runs one action with a fixed text on behalf of a WebViewBridge, and the mode chosen at
 * construction picks the action. Modes 0, 2 and 6 send the text through the bridge's reply proxy
 * and swallow any error. Modes 3, 4 and 5 do the same but log a failure under their own message.
 * Mode 1 opens a share chooser, and any other mode copies the text to the clipboard. Nothing is
 * returned to the caller.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import kotlin.Unit;

public final class ClipboardReplyTask implements Runnable
{
    public final int mode;
    public final WebViewBridge owner;
    public final String text;
    
    /**
     * The two-argument form always selects mode 1, the share chooser.
     */
    public ClipboardReplyTask(final String text, final WebViewBridge owner) {
        this.mode = 1;
        this.text = text;
        this.owner = owner;
    }
    
    public ClipboardReplyTask(final WebViewBridge owner, final String text, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        // Starts as Unit for success and is set to null when there is no reply proxy. It becomes a
        // FailureResult only when the send throws; modes 3 to 5 log only when exceptionOrNull
        // finds a throwable.
        Object result = Unit.INSTANCE;
        final String text = this.text;
        final WebViewBridge owner = this.owner;
        switch (mode) {
            case 0: {
                // A missing proxy is skipped silently, and any exception from sending is
                // discarded.
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                }
                catch (Throwable t) {}
                return;
            }
            case 1: {
                final Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                // The getClass calls dereference the intents, so a null at either point would
                // throw before anything is started.
                sendIntent.getClass();
                // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a context that
                // is not an Activity.
                final Intent chooser = Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                chooser.getClass();
                // A failure to start the chooser, for example when no activity can be resolved, is
                // swallowed.
                try {
                    owner.context.startActivity(chooser);
                }
                catch (Throwable t) {}
                return;
            }
            case 2: {
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                }
                catch (Throwable t) {}
                return;
            }
            // Shares its sending path with modes 4 and 5; only the logged prefix differs.
            case 3: {
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                    else {
                        result = null;
                    }
                }
                catch (Throwable t) {
                    result = new FailureResult(t);
                }
                final Throwable failure = Results.exceptionOrNull(result);
                if (failure != null) {
                    FormatUtils.logMessage("tts audio reply failed: ", failure.getMessage(), "JarvisWebView");
                }
                return;
            }
            case 4: {
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                    else {
                        result = null;
                    }
                }
                catch (Throwable t) {
                    result = new FailureResult(t);
                }
                final Throwable failure = Results.exceptionOrNull(result);
                if (failure != null) {
                    FormatUtils.logMessage("tts reply failed: ", failure.getMessage(), "JarvisWebView");
                }
                return;
            }
            case 5: {
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                    else {
                        result = null;
                    }
                }
                catch (Throwable t) {
                    result = new FailureResult(t);
                }
                final Throwable failure = Results.exceptionOrNull(result);
                if (failure != null) {
                    FormatUtils.logMessage("reader reply failed: ", failure.getMessage(), "JarvisWebView");
                }
                return;
            }
            case 6: {
                try {
                    final gm3 replyProxy = owner.replyProxy;
                    if (replyProxy != null) {
                        replyProxy.j(text);
                    }
                }
                catch (Throwable t) {}
                return;
            }
            default: {
                // getSystemService can return null, in which case nothing is copied; the clip is
                // labelled "Jarvis".
                final ClipboardManager clipboardManager = owner.context.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Jarvis", text));
                }
                return;
            }
        }
    }
}
