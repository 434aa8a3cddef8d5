package unnamed;

import androidx.compose.ui.Alignment;

/** A vertical Alignment under the name the Java code declares it with. */
public interface uv extends Alignment.Vertical {
}
