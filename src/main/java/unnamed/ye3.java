package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** CompositionLocalMap under the name the Java code declares it with. */
public interface ye3 extends CompositionLocalMap {
}
