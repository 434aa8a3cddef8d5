package unnamed;

import org.commonmark.parser.Parser;

/** The Markdown parser a RenderState parses with. */
public final class MarkdownParser extends Held<Parser> {
    public MarkdownParser(Parser parser) {
        super(parser);
    }
}
