package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals (CompositionLocalMap) under the name the renderer declares them with. */
public interface LocalScope extends CompositionLocalMap {
}
