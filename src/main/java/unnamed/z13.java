package unnamed;

/** A Markdown node under its short name, visited by a yr5. */
public abstract class z13 extends MarkdownNode {
    public void accept(yr5 visitor) {
        visitor.visit(this);
    }
}
