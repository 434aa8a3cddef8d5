package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core's permission check under the name the Java code calls. */
public final class Permissions {
    private Permissions() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
