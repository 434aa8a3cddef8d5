package unnamed;

/** A Markdown node visitor under its short name: g visits a soft line break. */
public interface yr5 extends NodeVisitor {
    default void g(MarkdownNode node) {
        visit(node);
    }
}
