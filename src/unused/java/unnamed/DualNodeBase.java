/*
 * Node holding two NodeSide halves made from one NodeContext; describe and dispatch act on both,
 * first then second.
 */
package unnamed;

public final class DualNodeBase extends BaseNode {
    public NodeSide first;
    public NodeSide second;

    @Override
    public final void initialize(NodeContext nodeContext) {
        this.first = new NodeSide(nodeContext);
        this.second = new NodeSide(nodeContext);
    }

    @Override
    public final String describe() {
        return this.first + " " + this.second;
    }

    @Override
    public final void dispatch(NodeWriter sink, NodeVisitor context, boolean zoomed) {
        this.first.write(sink, null, zoomed);
        this.second.write(sink, null, zoomed);
    }
}
