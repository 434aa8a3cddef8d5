/*
 * Modifier element wrapping one SuspendFunction22. create builds a CallbackNode around it, update
 * swaps the function into an existing CallbackNode, and equality and hashing follow the function,
 * with equals comparing by identity.
 */
package unnamed;

final class KeyedStateEntry extends AbstractModifierNode {
  public final SuspendFunction22 function;

  public KeyedStateEntry(SuspendFunction22 function) {
    this.function = function;
}

  @Override
  public final DisappearingItemsBase create() {
    return new CallbackNode(this.function);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof KeyedStateEntry) {
        return this.function == ((KeyedStateEntry)other).function;
      }
      return false;
    }
    return true;
  }

  @Override
  public final void update(DisappearingItemsBase node) {
    ((CallbackNode)node).callback = this.function;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
