package unnamed;

import android.app.role.RoleManager;
import android.content.Context;

import java.util.Map;

/**
 * Activity results of the settings screen's launchers: kind 14 the SMS permissions (second is the
 * granted state, first the view model), kind 15 the assistant role request (first and second are
 * the role's available and held states, read again).
 */
public final class PermissionLambda implements Callback {
    public final Context context;
    public final Object first;
    public final Object second;
    public final int kind;

    public PermissionLambda(Context context, Object first, Object second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 14) {
            ((MutableState) second).setValue(((Map) result).containsValue(Boolean.TRUE));
        } else {
            RoleManager roles = context.getSystemService(RoleManager.class);
            ((MutableState) first).setValue(roles.isRoleAvailable(RoleManager.ROLE_ASSISTANT));
            ((MutableState) second).setValue(roles.isRoleHeld(RoleManager.ROLE_ASSISTANT));
        }
        return kotlin.Unit.INSTANCE;
    }
}
