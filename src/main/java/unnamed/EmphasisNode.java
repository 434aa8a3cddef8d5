/*
 * Double dispatch: accept hands this node to the visitor's matching visit overload.
 */
package unnamed;

public final class EmphasisNode extends MarkdownNode {
    @Override // unnamed.MarkdownNode
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
