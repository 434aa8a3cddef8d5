package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope under the name talk playback is given its scope with. */
public interface WorkScope extends CoroutineScope {
}
