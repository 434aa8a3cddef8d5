/*
 * Creates ContentHolder nodes carrying layoutBinding and rebinds existing ones on update. Two
 * factories are equal only when they hold the very same binding instance.
 */
package unnamed;

final class LayoutNodeFactory extends AbstractModifierNode {
    public final SuspendFunction22 layoutBinding;

    public LayoutNodeFactory(SuspendFunction22 layoutBinding) {
        this.layoutBinding = layoutBinding;
    }

    @Override
    public boolean equals(Object other) {
        // Bindings are compared by identity, and equal factories share one binding, so the
        // delegated hashCode stays consistent.
        return this == other || ((other instanceof LayoutNodeFactory) && this.layoutBinding == ((LayoutNodeFactory) other).layoutBinding);
    }

    @Override
    public int hashCode() {
        return this.layoutBinding.hashCode();
    }

    @Override
    public DisappearingItemsBase create() {
        // Each new holder gets a BlockNode delegate whose callback is a kind 2 NodeLambda over
        // that same holder.
        ContentHolder holder = new ContentHolder();
        holder.binding = this.layoutBinding;
        NodeLambda lambda = new NodeLambda(2, holder);
        BlockNode blockNode = new BlockNode();
        blockNode.callback = lambda;
        holder.addDelegate(blockNode);
        return holder;
    }

    /**
     * Replaces the binding on an existing node instead of building a new one. The node must be a
     * ContentHolder.
     */
    @Override
    public void update(DisappearingItemsBase node) {
        ((ContentHolder) node).binding = this.layoutBinding;
    }
}
