/*
 * Collects the lines of a Markdown text, parses them in one pass with commonmark and converts the
 * resulting tree into the renderer's own MarkdownNode classes. appendSegment is called once per
 * line, then finish joins the first count lines with newlines, parses them and stores the
 * converted document in root.node. copy walks the commonmark tree depth first, and kind picks the
 * matching node class for each node, carrying over heading levels, literals, list start numbers,
 * checkbox state and image destinations. The link, anchor, annotation and image collections are
 * only held here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.task.list.items.TaskListItemMarker;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Document;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;

/**
 * One parse of a Markdown text: appendSegment gathers its lines, finish parses them with the
 * parser and leaves the document in root.node, copied into the renderer's node kinds.
 */
public final class RenderState {
    /** Where finish leaves the document. */
    public static final class Root {
        /**
         * Null until finish runs; each later finish replaces it.
         */
        public MarkdownNode node;
    }

    public final MarkdownParser parser;
    public final Set links;
    public final List anchors;
    public final List annotations;
    public final List images;
    /** What the inline stage parses with: the parser itself. */
    public final Object sink;
    public final ArrayList postProcessors = new ArrayList();
    /**
     * Lines in the order appendSegment received them; finish reads only a prefix, so lines past
     * count stay gathered but unparsed.
     */
    public final List<String> segments = new ArrayList<>();
    public final Root root = new Root();

    public RenderState(MarkdownParser parser, Set links, List anchors, List annotations, List images, Object fonts, Object codeStyle, Object quoteStyle) {
        this.parser = parser;
        this.links = links;
        this.anchors = anchors;
        this.annotations = annotations;
        this.images = images;
        // sink is the very same object as parser.
        this.sink = parser;
    }

    /** One line of the text, without its line break; offset is where it starts in the text. */
    public void appendSegment(String line, int offset) {
        // offset is not kept; finish rebuilds the text only from the lines rejoined with "\n", so
        // a text that used "\r\n" is parsed with plain newlines.
        segments.add(line);
    }

    /** Parses the first count lines gathered. */
    public void finish(int count) {
        // subList throws IndexOutOfBoundsException when count exceeds the lines gathered, and
        // count 0 parses an empty string into a document with no children. For lines ["# Hi",
        // "text"] and count 2, the parsed text is "# Hi\ntext", a level 1 Heading followed by a
        // Paragraph.
        root.node = copy(parser.value.parse(String.join("\n", segments.subList(0, count))));
    }

    /**
     * Builds the MarkdownNode for node, then recursively one for each child, keeping child order.
     * Recursion depth equals tree depth, so deeply nested quotes or lists deepen the Java stack.
     */
    private static MarkdownNode copy(Node node) {
        MarkdownNode out = kind(node);
        MarkdownNode last = null;
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            MarkdownNode copied = copy(child);
            // The first child hangs off the parent as firstChild; each later one hangs off the
            // child before it as nextSibling.
            if (last == null) {
                out.firstChild = copied;
            } else {
                last.nextSibling = copied;
            }
            last = copied;
        }
        return out;
    }

    /**
     * Tests run in a fixed instanceof order and the first match wins. Any commonmark node class
     * not listed becomes a plain ContainerNode, whose children copy still converts.
     */
    private static MarkdownNode kind(Node node) {
        if (node instanceof Document) {
            return new DocumentNode();
        } else if (node instanceof Paragraph) {
            return new ParagraphNode();
        } else if (node instanceof Heading) {
            // getLevel gives 1 for "#" and 2 for "##", up to 6.
            return new HeadingNode(((Heading) node).getLevel());
        } else if (node instanceof FencedCodeBlock) {
            // Only the literal is carried over; the fence's info string is dropped.
            return new FencedCodeNode(((FencedCodeBlock) node).getLiteral());
        } else if (node instanceof IndentedCodeBlock) {
            return new IndentedCodeNode(((IndentedCodeBlock) node).getLiteral());
        } else if (node instanceof BlockQuote) {
            return new BlockQuoteNode();
        } else if (node instanceof BulletList) {
            return new BulletListNode();
        } else if (node instanceof OrderedList) {
            // getMarkerStartNumber is the number the first item is written with, so a list
            // starting "3. a" gives 3.
            return new OrderedListNode(((OrderedList) node).getMarkerStartNumber());
        } else if (node instanceof ListItem) {
            return new ListEntryNode();
        } else if (node instanceof TaskListItemMarker) {
            // The marker is its own node, apart from the ListItem that holds it; isChecked is true
            // for "[x]".
            return new TaskMarkerNode(((TaskListItemMarker) node).isChecked());
        } else if (node instanceof TableBlock) {
            return new TableNode();
        } else if (node instanceof TableHead) {
            return new TableHeadNode();
        } else if (node instanceof TableBody) {
            return new TableBodyNode();
        } else if (node instanceof org.commonmark.ext.gfm.tables.TableRow) {
            // Written fully qualified, unlike the other types, so the name resolves to
            // commonmark's class.
            return new TableRowNode();
        } else if (node instanceof TableCell) {
            return new TableCellNode();
        } else if (node instanceof ThematicBreak) {
            return new ThematicBreakNode();
        } else if (node instanceof HtmlBlock) {
            return new HtmlBlockNode(((HtmlBlock) node).getLiteral());
        } else if (node instanceof Text) {
            // Text keeps its literal; Emphasis, StrongEmphasis and Strikethrough carry no data,
            // and their words arrive as Text children.
            return new TextNode(((Text) node).getLiteral());
        } else if (node instanceof HardLineBreak) {
            return new LineBreakNode();
        } else if (node instanceof SoftLineBreak) {
            return new SoftLineBreakNode();
        } else if (node instanceof Code) {
            return new InlineCodeNode(((Code) node).getLiteral());
        } else if (node instanceof Emphasis) {
            return new EmphasisNode();
        } else if (node instanceof StrongEmphasis) {
            return new StrongEmphasisNode();
        } else if (node instanceof Strikethrough) {
            return new StrikethroughNode();
        } else if (node instanceof Link) {
            // LinkNode gets neither the destination nor the title.
            return new LinkNode();
        } else if (node instanceof HtmlInline) {
            return new HtmlInlineNode(((HtmlInline) node).getLiteral());
        } else if (node instanceof Image) {
            // Only the destination is copied; the alt text arrives as the Image's Text children.
            return new ImageNode(((Image) node).getDestination());
        }
        return new ContainerNode();
    }
}
