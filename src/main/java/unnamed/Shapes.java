package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RectangleShape under the name the renderer reads, and RoundedCornerShape as the buzz picker builds it. */
public final class Shapes {
    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();

    private Shapes() {
    }

    public static RoundedShape rounded(float size) {
        return CornerShapes.rounded(size);
    }
}
