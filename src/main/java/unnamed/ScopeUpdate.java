package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart scope as the Java code fills it: the function stored in block is what the real scope
 * runs, with a wrapped composer, when it recomposes. updateScope stores it the same way.
 */
public class ScopeUpdate implements ScopeUpdateScope {
    public Function2 block;

    Function2 target() {
        return block;
    }

    final Unit run(androidx.compose.runtime.Composer composer, Integer changed) {
        Function2 target = target();
        if (target != null) {
            target.invoke(jm1.wrap(composer), changed);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void updateScope(Function2 block) {
        this.block = block;
    }
}
