package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The buzz patterns the Settings picker offers and the buzz verb plays when it is given none; the
 * picked one's index is stored as `buzz.pattern` in the node settings.
 */
public final class VibrationPatterns {
    public static final ArrayList<VibrationPattern> all = new ArrayList<>(Arrays.asList(
            new VibrationPattern("\u00b7", Arrays.asList(80L)),
            new VibrationPattern("\u00b7\u00b7", Arrays.asList(80L, 120L, 80L)),
            new VibrationPattern("\u2013", Arrays.asList(400L)),
            new VibrationPattern("\u2013\u00b7", Arrays.asList(400L, 120L, 80L)),
            new VibrationPattern("\u00b7\u2013", Arrays.asList(80L, 120L, 400L)),
            new VibrationPattern("\u00b7\u00b7\u00b7", Arrays.asList(80L, 120L, 80L, 120L, 80L))));
    public static final ArrayList<VibrationPattern> patterns = all;

    private VibrationPatterns() {
    }

    /** The picked pattern's index; the first pattern when none or an unknown one is stored. */
    public static int selectedIndex(Context context) {
        int index = context.getSharedPreferences("openclaw.node", Context.MODE_PRIVATE).getInt("buzz.pattern", 0);
        return index >= 0 && index < all.size() ? index : 0;
    }

    public static void select(Context context, int index) {
        context.getSharedPreferences("openclaw.node", Context.MODE_PRIVATE).edit().putInt("buzz.pattern", index).apply();
    }
}
