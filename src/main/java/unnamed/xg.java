package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node setter (Function2) under the name the Java code declares it with. */
public interface xg extends Function2 {
}
