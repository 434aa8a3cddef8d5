package unnamed;

import androidx.compose.runtime.State;

/** A collected flow's state, read only. */
public interface ValueSource extends State {
}
