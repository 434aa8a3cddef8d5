package unnamed;

import android.content.Context;

/**
 * The web bridge as its reply tasks reach it: the context, and the page's reply proxy (a gm3, set
 * by the page's last message). send posts one event, {"ev":type,...}, to the page.
 */
public class WebViewBridge extends SpeechBridge {
    public final Context context;
    public volatile gm3 replyProxy;

    public WebViewBridge(Context context) {
        this.context = context;
    }

    public final void send(String type, JsonEntry... entries) {
        reply(2, type, entries);
    }

    /** Posts the event {"ev":type,...} to the page through ClipboardReplyTask of this mode. */
    public final void reply(int mode, String type, JsonEntry... entries) {
        JsonEntry[] all = new JsonEntry[entries.length + 1];
        all[0] = new JsonEntry("ev", JsonBuilder.ofString(type));
        System.arraycopy(entries, 0, all, 1, entries.length);
        this.handler.post(new ClipboardReplyTask(this, new JsonObject(MapFactory.of(all)).toString(), mode));
    }
}
