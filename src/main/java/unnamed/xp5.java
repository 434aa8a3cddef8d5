package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * rememberComposableLambda (tracked, as the compiler emits it) under the name the Java code calls;
 * the ComposableLambda it returns is handed on as the content function it is.
 */
public final class xp5 {
    private xp5() {
    }

    public static Function2 e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
