package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Top under the name the buzz picker lays its column out with. */
public final class Arrangements {
    public static final Arrangement.Vertical column = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
