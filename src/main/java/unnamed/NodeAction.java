package unnamed;

import kotlin.jvm.functions.Function1;

/** A layout node step the inlined layouts hand to NodeUpdater.apply. */
public interface NodeAction extends Function1 {
}
