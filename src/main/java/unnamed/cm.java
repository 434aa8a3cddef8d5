package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** A vertical Arrangement under the name the Java code declares it with. */
public interface cm extends Arrangement.Vertical {
}
