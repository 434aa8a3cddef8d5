package unnamed;

/** The inline stage a RenderState's post-processors run against, over its inline context. */
public final class StateSink {
    public final SlotHolder context;

    public StateSink(SlotHolder context) {
        this.context = context;
    }
}
