package unnamed;

import androidx.compose.runtime.MutableState;

/** MutableState under the name the Java code declares it with. */
public interface uy2 extends MutableState {
}
