package unnamed;

import androidx.compose.ui.Alignment;

/** A horizontal Alignment under the name the Java code declares it with. */
public interface tv extends Alignment.Horizontal {
}
