package unnamed;

/** A step a RenderState runs after its parse, against the inline stage. */
public interface PostProcessor {
    void process(StateSink sink);
}
