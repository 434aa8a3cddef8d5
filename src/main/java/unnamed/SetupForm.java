/*
 * Builds the device setup form as a Jetpack Compose layout: an outer column holds a mode selector,
 * then the fields for the chosen mode. In setup-code mode it shows one code field and an optional
 * error line. In every other mode it shows two preset chips, then host and port fields, a TLS
 * switch row, token and password fields and an optional error line. All values and callbacks are
 * final fields set once in the constructor; edits leave only through the callbacks. Each nested
 * layout node repeats the same sequence of composer calls that the outer column uses.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Implements hl1 through the three-argument e method, which casts its second argument to jm1 and
 * always returns Unit.INSTANCE.
 */
public final class SetupForm implements hl1 {

    /**
     * Content of the setup form: either a setup-code field or manual host, port, TLS and credential fields.
     *
     * @param mode selected setup mode (setup code versus manual host fields)
     * @param onModeChange callback invoked when the user switches the setup mode
     * @param setupCode current setup-code field value
     * @param onSetupCodeChange callback invoked with the new setup-code value
     * @param setupError setup error; null or blank when absent
     * @param hostValue current host field value
     * @param onHostChange callback invoked with the new host value
     * @param tlsEnabled whether TLS is enabled; the port then defaults to 443
     * @param port current port field value
     * @param onPortChange callback invoked with the new port value
     * @param token current token field value
     * @param onTokenChange callback invoked with the new token value
     * @param password current password field value
     * @param onPasswordChange callback invoked with the new password value
     * @param passwordError error for the manual fields; null or blank when absent
     * @param onTlsToggle callback invoked with the new TLS toggle state
     */
    public SetupForm(SetupMode mode, sk1 onModeChange, String setupCode, sk1 onSetupCodeChange, String setupError, String hostValue, sk1 onHostChange, boolean tlsEnabled, String port, sk1 onPortChange, String token, sk1 onTokenChange, String password, sk1 onPasswordChange, String passwordError, sk1 onTlsToggle) {
        this.mode = mode;
        this.onModeChange = onModeChange;
        this.setupCode = setupCode;
        this.onSetupCodeChange = onSetupCodeChange;
        this.setupError = setupError;
        this.hostValue = hostValue;
        this.onHostChange = onHostChange;
        this.tlsEnabled = tlsEnabled;
        this.port = port;
        this.onPortChange = onPortChange;
        this.token = token;
        this.onTokenChange = onTokenChange;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.passwordError = passwordError;
        this.onTlsToggle = onTlsToggle;
    }
    /**
     * The form has no mutable state: every value shown and every callback invoked comes from these
     * final fields.
     */
    public final SetupMode mode;
    public final sk1 onModeChange;
    public final String setupCode;
    public final sk1 onSetupCodeChange;
    /**
     * Read only in setup-code mode and shown beneath the code field.
     */
    public final String setupError;
    public final String hostValue;
    public final sk1 onHostChange;
    /**
     * Drives three things in manual mode: the port label text, the port placeholder built through
     * PortHintContent and the checked state passed to the switch.
     */
    public final boolean tlsEnabled;
    public final String port;
    public final sk1 onPortChange;
    public final String token;
    public final sk1 onTokenChange;
    public final String password;
    public final sk1 onPasswordChange;
    /**
     * Despite the name, this is the error line of the whole manual branch, drawn after the
     * password field.
     */
    public final String passwordError;
    public final sk1 onTlsToggle;

    @Override
    public final Object e(Object core, Object core2, Object core3) {
        jm1 $composer = (jm1) core2;

        // Outer column holding the mode selector and the fields of the selected mode.
        SpacedArrangement columnSpacing = new SpacedArrangement(12.0F, new l(9));
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, horizontalAlignment, $composer, 6);
        // Long.hashCode folds the 64-bit value into an int by XORing its upper and lower halves.
        int compoundKey = Long.hashCode($composer.T);
        CompositionLocalMap localMap = $composer.l();
        Modifier element = Modifier.Companion;
        Modifier modifiers = ComposedModifierKt.materializeModifier($composer, element);
        xl0 nodeCompanion = xl0.i;
        nodeCompanion.getClass();
        Function0 nodeFactory = wl0.b;
        // The order d0, then k or n0 depending on S, then the five br5 calls recurs for the preset
        // row, the TLS row and the TLS text column, so a new nested layout must follow it too.
        $composer.d0();
        if ($composer.S) {
            $composer.k(nodeFactory);
        } else {
            $composer.n0();
        }
        // The wl0 setters are fetched once here and reused by every nested node, applied in the
        // same order each time: measure policy, local map, compound key, key hash, modifier.
        Function2 setMeasurePolicy = wl0.f;
        br5.l(setMeasurePolicy, $composer, columnPolicy);
        Function2 setLocalMap = wl0.e;
        br5.l(setLocalMap, $composer, localMap);
        Integer integer = compoundKey;
        Function2 setCompoundKey = wl0.g;
        br5.l(setCompoundKey, $composer, integer);
        Function1 setKeyHash = wl0.h;
        br5.k($composer, setKeyHash);
        Function2 setModifier = wl0.d;
        br5.l(setModifier, $composer, modifiers);
        SetupMode mode = this.mode;
        // The mode selector comes first in both modes, so switching modes swaps only what follows
        // it.
        SetupComponents.setupModeSelector(mode, this.onModeChange, $composer, 0);
        SetupMode setupCodeMode = SetupMode.SetupCode;
        // Only the setup-code and port text styles take this font family; the host, token and password
        // styles pass null in that slot.
        jp1 fontFamily = hi1.W;
        // An enum identity check: every mode other than SetupCode falls through to the manual-host
        // branch.
        if (mode == setupCodeMode) {
            $composer.a0(-1588842390);
            // Each of the five field labels copies AppTheme.labelStyle with the same mask 16777087
            // and the same hq5.d(0.9) override, so changing one label's look means changing each
            // copy.
            vp4 labelStyle = vp4.a(AppTheme.labelStyle, 0L, 0L, null, null, hq5.d(0.9), 0L, null, 16777087);
            ap4.b("SETUP CODE", null, AppTheme.mutedColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 6, 0, 131066);
            Modifier codeModifier = SizeKt.fillMaxWidth(element, 1.0F);
            // The keyboard option's first argument is 2 for the setup code, token and password
            // fields, 5 for host and 3 for port; the second argument is 123 for every field.
            KeyboardOptions codeKeyboard = KeyboardOptionsFactory.of(2, 123);
            // The setup-code and port styles use mask 16777182 and set fontFamily; host, token and
            // password use 16777214 with null in that slot.
            vp4 codeTextStyle = vp4.a(AppTheme.inputStyle, AppTheme.contentColor($composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
            Shape codeShape = CornerShapes.rounded(14.0F);
            TextFieldColors codeColors = SetupComponents.textFieldColors($composer);
            // Differs from the manual fields: it passes false, 5, 3 where they pass true, 0, 0,
            // and its last two flags are 906166272 and 1277784 instead of 12779520 and 1933144.
            zr5.a(this.setupCode, this.onSetupCodeChange, codeModifier, false, codeTextStyle, null, SetupPlaceholders.setupCode, null, false, null, codeKeyboard, null, false, 5, 3, codeShape, codeColors, $composer, 12583296,
                    906166272, 1277784);

            String setupError = this.setupError;
            // A null setupError, or one that StringsKt.isBlank accepts, takes the empty branch, matching the
            // field's "null or blank when absent" rule.
            if (setupError != null && !StringsKt.isBlank(setupError)) {
                // Each branch of the error check pairs an a0 call carrying its own constant with
                // p(false), so the composer sees a group on both paths.
                $composer.a0(-1587944165);
                SetupComponents.errorText(setupError, $composer, 0);
                $composer.p(false);
            } else {
                $composer.a0(-1587875934);
                $composer.p(false);
            }

            // Matches the a0(-1588842390) at the start of this branch, just as the p(false) at 275
            // matches a0(-1587718547) in the manual branch.
            $composer.p(false);
        } else {
            $composer.a0(-1587718547);
            // Row of preset chips that fill in host, port and TLS for common targets.
            MeasurePolicy presetRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, new l(9)), Alignment.Companion.getTop(), $composer, 6);
            int presetRowKey = Long.hashCode($composer.T);
            CompositionLocalMap presetRowLocalMap = $composer.l();
            Modifier presetRowModifier = ComposedModifierKt.materializeModifier($composer, element);
            $composer.d0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            br5.l(setMeasurePolicy, $composer, presetRowPolicy);
            br5.l(setLocalMap, $composer, presetRowLocalMap);
            br5.l(setCompoundKey, $composer, presetRowKey);
            br5.k($composer, setKeyHash);
            br5.l(setModifier, $composer, presetRowModifier);
            sk1 onHostChange = this.onHostChange;
            boolean hostChanged = $composer.f(onHostChange);
            sk1 onPortChange = this.onPortChange;
            // portChanged already includes hostChanged. The bitwise | runs every f call on every
            // pass, so the call sequence never depends on the results; || would skip later calls.
            boolean portChanged = hostChanged | $composer.f(onPortChange);
            sk1 onTlsToggle = this.onTlsToggle;
            boolean emulatorInvalid = portChanged | $composer.f(onTlsToggle);
            Object emulatorAction = $composer.P();
            gv2 empty = dm0.a;
            // The cached chip action is rebuilt when any of the three callbacks reports a change
            // or the slot still holds the dm0.a sentinel; otherwise the stored instance is reused.
            if (emulatorInvalid || emulatorAction == empty) {
                // The last argument selects the preset: 0 for this chip, 1 for the Localhost chip.
                // Both get the same three callbacks.
                emulatorAction = new PresetHostAction(onHostChange, onPortChange, onTlsToggle, 0);
                $composer.k0(emulatorAction);
            }
            SetupComponents.presetChip("Android Emulator", (qk1) emulatorAction, $composer, 6);
            // Same caching as the emulator chip, but against its own P slot, so each chip keeps a
            // separate stored action.
            boolean localhostInvalid = $composer.f(onHostChange) | $composer.f(onPortChange) | $composer.f(onTlsToggle);
            Object localhostAction = $composer.P();
            if (localhostInvalid || localhostAction == empty) {
                localhostAction = new PresetHostAction(onHostChange, onPortChange, onTlsToggle, 1);
                $composer.k0(localhostAction);
            }
            SetupComponents.presetChip("Localhost", (qk1) localhostAction, $composer, 6);
            // Passes true, like the other layout nodes (243, 245, 277), while the conditional
            // groups pass false.
            $composer.p(true);
            vp4 labelBase = AppTheme.labelStyle;
            vp4 hostLabelStyle = vp4.a(labelBase, 0L, 0L, null, null, hq5.d(0.9), 0L, null, 16777087);
            ap4.b("HOST", null, AppTheme.mutedColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hostLabelStyle, $composer, 6, 0, 131066);
            Modifier hostModifier = SizeKt.fillMaxWidth(element, 1.0F);
            KeyboardOptions hostKeyboard = KeyboardOptionsFactory.of(5, 123);
            vp4 inputBase = AppTheme.inputStyle;
            vp4 hostTextStyle = vp4.a(inputBase, AppTheme.contentColor($composer), 0L, null, null, 0L, 0L, null, 16777214);
            Shape hostShape = CornerShapes.rounded(14.0F);
            TextFieldColors hostColors = SetupComponents.textFieldColors($composer);
            zr5.a(this.hostValue, onHostChange, hostModifier, false, hostTextStyle, null, SetupPlaceholders.host, null, false, null, hostKeyboard, null, true, 0, 0, hostShape, hostColors, $composer, 12583296,
                    12779520, 1933144);
            boolean tlsEnabled = this.tlsEnabled;
            // For example, with tlsEnabled true the label reads "PORT (optional, defaults to
            // 443)"; with false it reads just "PORT".
            String portLabel = tlsEnabled ? "PORT (optional, defaults to 443)" : "PORT";
            vp4 portLabelStyle = vp4.a(labelBase, 0L, 0L, null, null, hq5.d(0.9), 0L, null, 16777087);
            // Passes 0 where the constant-string labels pass 6, since this text is computed.
            ap4.b(portLabel, null, AppTheme.mutedColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, portLabelStyle, $composer, 0, 0, 131066);
            Modifier portModifier = SizeKt.fillMaxWidth(element, 1.0F);
            KeyboardOptions portKeyboard = KeyboardOptionsFactory.of(3, 123);
            vp4 portTextStyle = vp4.a(inputBase, AppTheme.contentColor($composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
            Shape portShape = CornerShapes.rounded(14.0F);
            TextFieldColors portColors = SetupComponents.textFieldColors($composer);
            // Unlike the static placeholders of the other fields, this one is rebuilt from
            // tlsEnabled, so it follows the TLS switch.
            vk0 portPlaceholder = xp5.e(-798500916, new PortHintContent(3, tlsEnabled), $composer);
            zr5.a(this.port, onPortChange, portModifier, false, portTextStyle, null, portPlaceholder, null, false, null, portKeyboard, null, true, 0, 0, portShape, portColors, $composer, 12583296,
                    12779520, 1933144);
            // TLS row: title and hint on the left, switch on the right.
            Modifier tlsRowModifier = SizeKt.fillMaxWidth(element, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween over the full width pushes the text column to the start and the switch
            // to the end, both vertically centred.
            MeasurePolicy tlsRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, $composer, 54);
            int tlsRowKey = Long.hashCode($composer.T);
            CompositionLocalMap tlsRowLocalMap = $composer.l();
            Modifier tlsRowMaterialized = ComposedModifierKt.materializeModifier($composer, tlsRowModifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            br5.l(setMeasurePolicy, $composer, tlsRowPolicy);
            br5.l(setLocalMap, $composer, tlsRowLocalMap);
            br5.l(setCompoundKey, $composer, tlsRowKey);
            br5.k($composer, setKeyHash);
            br5.l(setModifier, $composer, tlsRowMaterialized);
            // The TLS title and hint stack with 2 units between them and reuse the outer column's
            // start alignment.
            MeasurePolicy tlsTextPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(2.0F, new l(9)), horizontalAlignment, $composer, 6);
            int tlsTextKey = Long.hashCode($composer.T);
            CompositionLocalMap tlsTextLocalMap = $composer.l();
            Modifier tlsTextModifier = ComposedModifierKt.materializeModifier($composer, element);
            $composer.d0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            br5.l(setMeasurePolicy, $composer, tlsTextPolicy);
            br5.l(setLocalMap, $composer, tlsTextLocalMap);
            br5.l(setCompoundKey, $composer, tlsTextKey);
            br5.k($composer, setKeyHash);
            br5.l(setModifier, $composer, tlsTextModifier);
            vp4 tlsTitleStyle = AppTheme.bodyStyle;
            ap4.b("Use TLS", null, AppTheme.contentColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tlsTitleStyle, $composer, 6, 0, 131066);
            // The hint copies captionStyle with mask 16646143, overriding only the hq5.e(18) slot.
            vp4 tlsHintStyle = vp4.a(AppTheme.captionStyle, 0L, 0L, null, null, 0L, hq5.e(18), null, 16646143);
            ap4.b("Turn this on for Tailscale or public hosts. Private LAN ws:// remains supported.", null, AppTheme.mutedColor($composer),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, tlsHintStyle, $composer, 6, 0, 131066);
            // These p(true) calls at 243 and 245 follow the text column's children and then the
            // row's, in reverse order of opening, so new children must go between the matching
            // pairs.
            $composer.p(true);
            // The switch reports through onTlsToggle, the same callback the preset chips receive,
            // so both routes change TLS the same way.
            bh4.a(tlsEnabled, onTlsToggle, null, false, SetupComponents.switchColors($composer), $composer, 0, 92);
            $composer.p(true);
            vp4 tokenLabelStyle = vp4.a(labelBase, 0L, 0L, null, null, hq5.d(0.9), 0L, null, 16777087);
            ap4.b("TOKEN (OPTIONAL)", null, AppTheme.mutedColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tokenLabelStyle, $composer, 6, 0,
                    131066);
            Modifier tokenModifier = SizeKt.fillMaxWidth(element, 1.0F);
            KeyboardOptions tokenKeyboard = KeyboardOptionsFactory.of(2, 123);
            vp4 tokenTextStyle = vp4.a(inputBase, AppTheme.contentColor($composer), 0L, null, null, 0L, 0L, null, 16777214);
            Shape tokenShape = CornerShapes.rounded(14.0F);
            TextFieldColors tokenColors = SetupComponents.textFieldColors($composer);
            // Configured like the host field except for keyboard option 2 and its own placeholder;
            // the password field below repeats this setup.
            zr5.a(this.token, this.onTokenChange, tokenModifier, false, tokenTextStyle, null, SetupPlaceholders.token, null, false, null, tokenKeyboard, null, true, 0, 0, tokenShape, tokenColors, $composer,
                    12583296, 12779520, 1933144);
            vp4 passwordLabelStyle = vp4.a(labelBase, 0L, 0L, null, null, hq5.d(0.9), 0L, null, 16777087);
            ap4.b("PASSWORD (OPTIONAL)", null, AppTheme.mutedColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, passwordLabelStyle, $composer, 6, 0,
                    131066);
            Modifier passwordModifier = SizeKt.fillMaxWidth(element, 1.0F);
            KeyboardOptions passwordKeyboard = KeyboardOptionsFactory.of(2, 123);
            vp4 passwordTextStyle = vp4.a(inputBase, AppTheme.contentColor($composer), 0L, null, null, 0L, 0L, null, 16777214);
            Shape passwordShape = CornerShapes.rounded(14.0F);
            TextFieldColors passwordColors = SetupComponents.textFieldColors($composer);
            zr5.a(this.password, this.onPasswordChange, passwordModifier, false, passwordTextStyle, null, SetupPlaceholders.password, null, false, null, passwordKeyboard, null, true, 0, 0, passwordShape, passwordColors, $composer,
                    12583296, 12779520, 1933144);
            String passwordError = this.passwordError;
            // Same null-or-blank test as setupError: only a non-blank message adds the error line.
            if (passwordError != null && !StringsKt.isBlank(passwordError)) {
                $composer.a0(-1583415499);
                SetupComponents.errorText(passwordError, $composer, 0);
                $composer.p(false);
            } else {
                $composer.a0(-1583341502);
                $composer.p(false);
            }
            $composer.p(false);
        }
        // Follows the outer column's children, after whichever mode branch ran, before the fixed
        // Unit result.
        $composer.p(true);
        return Unit.INSTANCE;
    }

}
