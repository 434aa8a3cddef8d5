package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda (tracked, as the compiler emits it) under the name the Java code calls;
 * the ComposableLambda it returns is handed on as a vk0.
 */
public final class xp5 {
    private xp5() {
    }

    public static vk0 e(int key, Object block, Composer composer) {
        return new vk0(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }
}
