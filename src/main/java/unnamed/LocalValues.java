package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals a node gets, as UiComposer.localValues() hands them. */
public interface LocalValues extends CompositionLocalMap {
}
