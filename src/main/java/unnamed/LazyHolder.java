package unnamed;

import kotlin.jvm.functions.Function0;

/** gh4 (a synchronized lazy value) under the name MarkdownRendererKt builds it with. */
public final class LazyHolder extends gh4 {
    public LazyHolder(Function0 initializer) {
        super(initializer);
    }
}
