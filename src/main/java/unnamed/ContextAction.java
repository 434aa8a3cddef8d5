package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;

/**
 * A Settings switch's action: opens the system screen where its access is granted. Kind 4:
 * notification access; 3: all files access; 2: installing updates.
 */
public final class ContextAction implements Action, MainAction {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            so5.a0(context);
        } else {
            String action = kind == 3 ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            Uri app = Uri.fromParts("package", context.getPackageName(), null);
            context.startActivity(new Intent(action, app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
