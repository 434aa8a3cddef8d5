package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.commonmark.parser.Parser;

/**
 * The chat's Markdown parser as FallbackProvider(9) builds it, with what each RenderState starts
 * from: parser is commonmark's Parser. commonmark parses blocks and inlines in one go, so the
 * inline parts a RenderState could be handed (links, colors, margins, spacing) are empty, fonts,
 * codeStyle and quoteStyle are none, and no transform follows the parse.
 */
public final class RenderConfig {
    public final MarkdownParser parser;
    public final Set links = Collections.emptySet();
    public final List colors = Collections.emptyList();
    public final List margins = Collections.emptyList();
    public final List spacing = Collections.emptyList();
    public final Object fonts = null;
    public final Object codeStyle = null;
    public final Object quoteStyle = null;
    public final ArrayList transforms = new ArrayList();

    public RenderConfig(Parser.Builder parserBuilder) {
        this.parser = new MarkdownParser(parserBuilder.build());
    }
}
