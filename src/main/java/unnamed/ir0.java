package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope under the name the Java code declares it with. */
public interface ir0 extends CoroutineScope {
}
