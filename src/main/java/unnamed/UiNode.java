package unnamed;

/** The layout node's companion, which the buzz picker touches before reading the setters. */
public final class UiNode {
    public static final UiNode companion = new UiNode();

    private UiNode() {
    }
}
