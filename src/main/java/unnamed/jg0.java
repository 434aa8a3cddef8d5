package unnamed;

import kotlin.reflect.KClass;

/** KClass under the name the Java code declares it with. */
public interface jg0 extends KClass {
}
