package unnamed;

/** A reply of the speech bridge to the page: ClipboardReplyTask of this kind. */
public final class BridgeTask implements Runnable {
    public final SpeechBridge bridge;
    public final String text;
    public final int kind;

    public BridgeTask(SpeechBridge bridge, String text, int kind) {
        this.bridge = bridge;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ClipboardReplyTask((WebViewBridge) this.bridge, this.text, this.kind).run();
    }
}
