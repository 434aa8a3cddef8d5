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
    public final void update(InputFrame mavInput, FrameContext fc, boolean waypointAttempt) {
        // Both channels get the same input. The frame context is not passed on; null is passed
        // instead.
        this.left.process(mavInput, null, waypointAttempt);
        this.right.process(mavInput, null, waypointAttempt);
    }
}
