package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 as the callbacks the settings screen hands to the library take it. */
public interface Callback extends Function1 {
}
