package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node setter under the name the renderer declares it with. */
public interface Setter extends Function2 {
}
