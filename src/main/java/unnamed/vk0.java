package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda under the name the Java code declares and builds it with: it hands each call
 * to the library's ComposableLambda, made here from a key, the block and whether it is tracked, or
 * handed over by rememberComposableLambda (xp5.e).
 */
public final class vk0 implements gl1, Function3 {
    public final ComposableLambda lambda;

    public vk0(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    vk0(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        return ((Function2) this.lambda).invoke(composer, changed);
    }

    /** The lambda as a scope's content (scope, composer, changed). */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) this.lambda).invoke(scope, composer, changed);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof vk0 && ((vk0) other).lambda.equals(this.lambda);
    }

    @Override
    public final int hashCode() {
        return this.lambda.hashCode();
    }
}
