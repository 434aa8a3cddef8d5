package unnamed;

import androidx.compose.ui.graphics.Shape;

/** A rounded corner Shape under the name the Java code declares it with. */
public interface RoundedShape extends Shape {
}
