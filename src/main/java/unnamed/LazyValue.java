package unnamed;

import kotlin.Lazy;

/** Lazy under the name the Java code declares it with. */
public interface LazyValue extends Lazy {
}
