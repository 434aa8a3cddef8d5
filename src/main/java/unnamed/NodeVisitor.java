package unnamed;

/** A visitor of Markdown nodes. */
public interface NodeVisitor {
    void visit(MarkdownNode node);
}
