package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (Function0) under the name the Java code declares it with. */
public interface tm0 extends Function0 {
}
