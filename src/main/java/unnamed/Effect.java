package unnamed;

import kotlin.jvm.functions.Function1;

/** A layout node step under the name the renderer declares it with. */
public interface Effect extends Function1 {
}
