/*
 * Counts as enabled while the delegate's node is attached. The delegate must be a
 * DisappearingItemsBase, or the cast fails.
 */
package unnamed;

public final class EnabledProxy implements EnabledCheck {
    public final NodeHandle delegate;

    public EnabledProxy(NodeHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isEnabled() {
        return ((DisappearingItemsBase) this.delegate).node.attached;
    }
}
