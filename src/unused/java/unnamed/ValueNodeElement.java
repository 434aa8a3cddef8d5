/*
 * Modifier element carrying one Callback: create builds a ValueModifierNode holding it, and update
 * copies it onto an existing node.
 */
package unnamed;

final class ValueNodeElement extends AbstractModifierNode {
    public final Callback value;

    public ValueNodeElement(Callback value) {
        this.value = value;
    }

    @Override
    public final DisappearingItemsBase create() {
        ValueModifierNode node = new ValueModifierNode();
        node.value = this.value;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueNodeElement)) {
            return false;
        }
        Callback other = ((ValueNodeElement) obj).value;
        Callback own = value;
        // Equality is reference identity, so two elements with distinct but equal callbacks count
        // as different.
        if (own == other) {
            return true;
        }
        return false;
    }

    /**
     * The cast expects a node built by create; any other node type throws ClassCastException.
     */
    @Override
    public final void update(DisappearingItemsBase node) {
        ((ValueModifierNode) node).value = value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
