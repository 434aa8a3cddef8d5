package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A run of list items: each one's key and content type by its index, and its content. flags and
 * the last argument are the compiled call's defaults, which nothing reads.
 */
public final class LazyListInterval {
    public final Function1 key;
    public final Function1 type;
    public final ComposableBlock item;

    public LazyListInterval(Function1 key, Function1 type, ComposableBlock item, int flags, boolean unused) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
