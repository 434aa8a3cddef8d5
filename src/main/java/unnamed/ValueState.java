package unnamed;

import androidx.compose.runtime.State;

/** A state the buzz picker reads. */
public interface ValueState extends State {
}
