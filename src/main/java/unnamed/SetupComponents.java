package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

/** The onboarding form's parts: GatewayFormParts' under the names SetupForm calls. */
public final class SetupComponents {
    private SetupComponents() {
    }

    public static void setupModeSelector(SetupMode mode, sk1 onSelect, Composer composer, int changed) {
        GatewayFormParts.modeButtons(mode, onSelect, composer, changed);
    }

    public static void presetChip(String label, qk1 onClick, Composer composer, int changed) {
        GatewayFormParts.presetButton(label, onClick, composer, changed);
    }

    public static TextFieldColors textFieldColors(Composer composer) {
        return GatewayFormParts.fieldColors(composer);
    }

    public static void errorText(String message, Composer composer, int changed) {
        GatewayFormParts.messageText(message, composer, changed);
    }

    /** The TLS switch's colours: the gateway form's (white thumb, accent track when on). */
    public static SwitchColors switchColors(Composer composer) {
        return fp5.d(ci0.c, TextStyleKt.accentColor(composer), ci0.c, TextStyleKt.mutedColor(composer), composer);
    }
}
