package unnamed;

/** The inline stage a RenderState's post-processors run against, over its inline context. */
public final class StateSink {
    public final NodeCommandHandler context;

    public StateSink(NodeCommandHandler context) {
        this.context = context;
    }
}
