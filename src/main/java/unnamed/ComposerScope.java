package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** A LazyColumn's list scope as the settings list fills it: single items, and intervals of items. */
public final class ComposerScope {
    public final LazyListScope real;
    /** The scope itself, under the name the list adds its intervals to. */
    public final ComposerScope intervals = this;

    public ComposerScope(LazyListScope real) {
        this.real = real;
    }

    /** One item with this key (the callers' mask leaves out its content type). */
    public static void item(ComposerScope scope, Object key, Object content, int mask) {
        scope.real.item(key, null, (Function3) content);
    }

    /** count items, their keys, content types and content as the interval gives them. */
    public void add(int count, ListIntervalContent interval) {
        real.items(count, (Function1) interval.key, (Function1) interval.type, (Function4) interval.item);
    }
}
