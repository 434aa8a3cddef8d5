package unnamed;

public final class SoftLineBreakNode extends MarkdownNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        // Hands itself to visitor.visit so that the visitor decides the handling.
        visitor.visit(this);
    }
}
