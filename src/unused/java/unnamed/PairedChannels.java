package unnamed;

public final class PairedChannels extends ChannelNode {
    public Channel left;
    public Channel right;

    @Override
    public final void setUp(ChannelConfig inv) {
        // Must run before update, which otherwise throws NullPointerException. Before setUp,
        // describe gives "null null".
        this.left = new Channel(inv);
        this.right = new Channel(inv);
    }

    @Override
    public final String describe() {
        return this.left + " " + this.right;
    }

    @Override
    public final void update(WireOutput out, NameCompression compression, boolean canonical) {
        // Both channels get the same output. The compression is not passed on; null is passed
        // instead.
        this.left.process(out, null, canonical);
        this.right.process(out, null, canonical);
    }
}
