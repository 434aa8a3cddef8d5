package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.SemiBold under the name the Java code reads. */
public final class hj1 {
    public static final FontWeight a0 = FontWeight.Companion.getSemiBold();

    private hj1() {
    }
}
