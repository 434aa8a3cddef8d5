package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight under the name the Java code declares it with; a0 is SemiBold. */
public final class hj1 extends Held<FontWeight> {
    public static final hj1 a0 = new hj1(FontWeight.Companion.getSemiBold());

    public hj1(FontWeight value) {
        super(value);
    }
}
