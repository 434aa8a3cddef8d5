package unnamed;

import android.content.Context;

import androidx.core.content.PermissionChecker;

/** The permission check the settings screen makes: 0 when granted. */
public final class Permissions {
    private Permissions() {
    }

    public static int check(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }
}
