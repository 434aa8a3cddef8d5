package unnamed;

import androidx.compose.runtime.State;

/** A state the settings list only reads. */
public interface ReadableState extends State {
}
