package unnamed;

import androidx.compose.ui.Alignment;

/** A two-way Alignment (TopStart, Center) under the name the Java code declares it with. */
public interface vv extends Alignment {
}
