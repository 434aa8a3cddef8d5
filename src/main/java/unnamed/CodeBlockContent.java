/*
 * Composable content for one code block: it takes the literal from a fenced or an indented node
 * and draws it with codeText.
 */
package unnamed;

import kotlin.Unit;

/** A code block's content (kind 0 fenced, 1 indented): its text, drawn by CodeContainers.codeText. */
public final class CodeBlockContent implements gl1 {
    public final MarkdownNode node;
    public final int kind;

    public CodeBlockContent(MarkdownNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // Kind 0 casts the node to FencedCodeNode and any other kind to IndentedCodeNode; a node
        // of the other type throws ClassCastException.
        String literal = kind == 0 ? ((FencedCodeNode) node).literal : ((IndentedCodeNode) node).literal;
        CodeContainers.codeText(literal, (androidx.compose.runtime.Composer) composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only for the same node instance and the same kind, which matches
        // hashCode below.
        return other instanceof CodeBlockContent && ((CodeBlockContent) other).node == node && ((CodeBlockContent) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return node.hashCode() * 31 + kind;
    }
}
