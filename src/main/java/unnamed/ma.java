package unnamed;

import kotlin.jvm.functions.Function1;

/** A layout node step (Function1) under the name the Java code declares it with. */
public interface ma extends Function1 {
}
