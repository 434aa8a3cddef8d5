package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope under the short name the Java code declares it with. */
public interface ir0 extends CoroutineScope {
}
