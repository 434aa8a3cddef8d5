package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's constants under the names the Java code reads. */
public final class n32 {
    public static final cm c = Wrap.of(cm.class, Arrangement.INSTANCE.getTop());
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getSpaceBetween();

    private n32() {
    }
}
