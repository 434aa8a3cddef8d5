/*
 * Forwards each placement to block, which must be set before onPlaced runs.
 */
package unnamed;

public final class LambdaNode extends DisappearingItemsBase implements PlacementAware {
    public Callback block;

    @Override
    public final void onPlaced(PlacementInfo info) {
        this.block.invoke(info);
    }
}
