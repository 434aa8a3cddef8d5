package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node property setter the inlined layouts hand to NodeUpdater.set. */
public interface NodeSetter extends Function2 {
}
