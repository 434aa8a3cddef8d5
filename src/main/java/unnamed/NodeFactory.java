package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory under the name the renderer declares it with. */
public interface NodeFactory extends Function0 {
}
