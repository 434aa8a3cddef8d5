package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** A LazyListScope as the chat list fills it: single items by key, and runs of items (intervals). */
public final class LazyListBuilder extends Held<LazyListScope> {
    /** Where runs of items are added: this scope itself. */
    public final LazyListBuilder intervals = this;

    public LazyListBuilder(LazyListScope value) {
        super(value);
    }

    /** One item with this key; the content type is left out (bit 1 of mask). */
    public static void item(LazyListBuilder builder, Object key, ComposableBlock content, int mask) {
        builder.value.item(key, null, (Function3) content.lambda);
    }

    public void addItems(int count, LazyListInterval interval) {
        value.items(count, interval.key, interval.type, (Function4) interval.item.lambda);
    }
}
