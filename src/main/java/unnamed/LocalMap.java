package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals a node gets, as ComposerHost.currentLocals() hands them. */
public interface LocalMap extends CompositionLocalMap {
}
