package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings toggles' helpers (a toggle's stored state and the system screen that grants access)
 * and small screen parts under the short names the Java code calls.
 */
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

    /** Material's filled button colours (ButtonDefaults.buttonColors). */
    public static lz X(Composer composer) {
        return new lz(ButtonDefaults.INSTANCE.buttonColors(composer, 0));
    }

    /** A command to run on the gateway host (GatewayFormParts.commandRow). */
    public static void b(String command, Composer composer, int changed) {
        GatewayFormParts.commandRow(command, composer, changed);
    }

    /** A line of body text. */
    public static void F(String text, Composer composer, int changed) {
        ap4.b(text, null, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleKt.bodyStyle, composer, changed & 14, 0, 131066);
    }
}
