package unnamed;

import kotlinx.serialization.KSerializer;

/** KSerializer under the name the Java code declares it with. */
public interface mb2 extends KSerializer {
}
