package unnamed;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import kotlin.Unit;

/**
 * Kind 3: the assistant row's toggle. Held, the role is given up in the default apps settings;
 * otherwise the launcher asks for it.
 */
public final class AssistantRoleAction implements MainAction {
    public final int kind;
    public final np2 launcher;
    public final Context context;

    public AssistantRoleAction(int kind, np2 launcher, Context context) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public Object connect() {
        RoleManager roles = context.getSystemService(RoleManager.class);
        if (roles.isRoleHeld(RoleManager.ROLE_ASSISTANT)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
        } else {
            launcher.launch(roles.createRequestRoleIntent(RoleManager.ROLE_ASSISTANT));
        }
        return Unit.INSTANCE;
    }
}
