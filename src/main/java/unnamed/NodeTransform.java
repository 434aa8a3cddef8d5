package unnamed;

/** A transform of a parsed Markdown document. */
public interface NodeTransform {
    MarkdownNode transform(MarkdownNode node);
}
