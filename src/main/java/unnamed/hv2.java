package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier, under the name the Java code reads. */
public final class hv2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private hv2() {
    }
}
