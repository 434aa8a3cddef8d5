package unnamed;

/**
 * A node of the Markdown tree MarkdownRendererKt draws: a copy of commonmark's tree (RenderState
 * makes it) whose parts the renderer reads by field. The node kinds follow below.
 */
public abstract class MarkdownNode {
    public MarkdownNode firstChild;
    public MarkdownNode nextSibling;

    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}

/** A node of a kind the renderer does not draw itself; its children are drawn in its place. */
final class ContainerNode extends MarkdownNode {
}

final class DocumentNode extends MarkdownNode {
}

final class ParagraphNode extends MarkdownNode {
}

final class HeadingNode extends MarkdownNode {
    public final int level;

    HeadingNode(int level) {
        this.level = level;
    }
}

final class FencedCodeNode extends MarkdownNode {
    public final String literal;

    FencedCodeNode(String literal) {
        this.literal = literal;
    }
}

final class IndentedCodeNode extends MarkdownNode {
    public final String literal;

    IndentedCodeNode(String literal) {
        this.literal = literal;
    }
}

final class BlockQuoteNode extends MarkdownNode {
}

final class BulletListNode extends MarkdownNode {
}

final class OrderedListNode extends MarkdownNode {
    /** The first item's number as written, or null. */
    public final Integer start;

    OrderedListNode(Integer start) {
        this.start = start;
    }
}

final class ListEntryNode extends MarkdownNode {
}

final class TaskMarkerNode extends MarkdownNode {
    public final boolean checked;

    TaskMarkerNode(boolean checked) {
        this.checked = checked;
    }
}

final class TableNode extends MarkdownNode {
}

final class TableHeadNode extends MarkdownNode {
}

final class TableBodyNode extends MarkdownNode {
}

final class TableRowNode extends MarkdownNode {
}

final class TableCellNode extends MarkdownNode {
}

final class ThematicBreakNode extends MarkdownNode {
}

final class HtmlBlockNode extends MarkdownNode {
    public final String literal;

    HtmlBlockNode(String literal) {
        this.literal = literal;
    }
}

final class TextNode extends MarkdownNode {
    public final String text;

    TextNode(String text) {
        this.text = text;
    }
}

/** A hard line break. */
final class LineBreakNode extends MarkdownNode {
}

/** Inline code. */
final class InlineCodeNode extends MarkdownNode {
    public final String text;

    InlineCodeNode(String text) {
        this.text = text;
    }
}

/** Strong emphasis. */
final class StrongEmphasisNode extends MarkdownNode {
}

final class StrikethroughNode extends MarkdownNode {
}

/** A link: its text, underlined. */
final class LinkNode extends MarkdownNode {
}

/** Inline HTML: its literal, shown as it is. */
final class HtmlInlineNode extends MarkdownNode {
    public final String literal;

    HtmlInlineNode(String literal) {
        this.literal = literal;
    }
}

final class ImageNode extends MarkdownNode {
    public final String url;

    ImageNode(String url) {
        this.url = url;
    }
}
