package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier under the name the Java code declares it with. */
public interface kv2 extends Modifier {
}
