package unnamed;

import org.commonmark.parser.Parser;

/** The Markdown parser a RenderState parses with. */
public final class SpanStyles extends Held<Parser> {
    public SpanStyles(Parser parser) {
        super(parser);
    }
}
