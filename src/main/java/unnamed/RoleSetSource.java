package unnamed;

import androidx.compose.runtime.State;

/** Compose's State (a value that is only read) under the name the Java code declares it with. */
public interface RoleSetSource extends State {
}
