package unnamed;

import kotlinx.coroutines.CompletableJob;

/** CompletableJob under the name the Java code declares it with. */
public interface xe4 extends CompletableJob {
}
