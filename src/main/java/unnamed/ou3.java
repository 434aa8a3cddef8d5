package unnamed;

import androidx.compose.ui.graphics.Shape;

/** Shape under the name the Java code declares it with. */
public interface ou3 extends Shape {
}
