package unnamed;

import android.content.Context;

/** The buzz pattern picked in Settings, read once when the screen opens. */
public final class ContactsHelper {
    private ContactsHelper() {
    }

    public static Integer query(Context context) {
        return VibrationPatterns.selectedIndex(context);
    }
}
