package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** CompletableDeferred under the name the Java code declares it with. */
public interface oj0 extends CompletableDeferred {
}
