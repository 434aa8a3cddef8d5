package unnamed;

import androidx.compose.runtime.Composer;

/** rememberComposableLambda (xp5.e) under the name MarkdownRendererKt calls. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static vk0 rememberLambda(int key, Object block, Composer composer) {
        return xp5.e(key, block, composer);
    }
}
