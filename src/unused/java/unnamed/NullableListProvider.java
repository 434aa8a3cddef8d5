/*
 * Context element registered under KEY that exposes a Composer: itemsAt returns the composer's
 * current items and ignores the index, isActive reads its active flag, and get, minusKey and plus
 * are handled by ContextElements.
 */
package unnamed;

import java.util.List;

public final class NullableListProvider implements ItemSource, ContextElement {
  public static final IndexedKey KEY = new IndexedKey(12);
  public final Composer composer;

  public NullableListProvider(Composer composer) {
    this.composer = composer;
}

  @Override
  public final ContextElement get(ContextKey key) {
    return ContextElements.getElement(this, key);
}

  @Override
  public final Object fold(SuspendFunction22 operation, Object initial) {
    return operation.apply(initial, this);
  }

  @Override
  public final ScopeContext minusKey(ContextKey key) {
    return ContextElements.minusElement(this, key);
  }

  @Override
  public final ContextKey getKey() {
    return KEY;
  }

  @Override
  public final List itemsAt(Integer index) {
    return this.composer.currentItems();
  }

  @Override
  public final boolean isActive() {
    return this.composer.active;
  }

  @Override
  public final ScopeContext plus(ScopeContext context) {
    return ContextElements.plusContext(this, context);
}
}
