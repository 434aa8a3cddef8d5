package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kind 5: the key of the list entry at an index, by the selector. */
public final class IndexedKeyLambda implements Callback {
    public final int kind;
    public final Function1 selector;
    public final List list;

    public IndexedKeyLambda(int kind, Function1 selector, List list) {
        this.kind = kind;
        this.selector = selector;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return selector.invoke(list.get((Integer) index));
    }
}
