package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.Map;

/** The settings toggles' helpers: a toggle's stored state and the system screen that grants access. */
public final class so5 {
    private so5() {
    }

    /** Stores whether the toggle for kind is on in the toggles' map. */
    public static void A(MutableState toggles, ua4 kind, boolean enabled) {
        Map<ua4, Boolean> next = new LinkedHashMap<>((Map<ua4, Boolean>) toggles.getValue());
        next.put(kind, enabled);
        toggles.setValue(next);
    }

    /** Opens the system screen where notification listener access is granted. */
    public static void a0(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
