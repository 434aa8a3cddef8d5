/*
 * Emits a gateway connection form into the jm1 composer passed to h. The form has a heading, two
 * mode buttons bound to the shared setupMode state, and host-side instructions with two command
 * rows. Below them comes either the setup-code field or the manual preset, host, port, TLS, token
 * and password inputs, and finally vr5.B and a button wired to the view model. Form values live in
 * MutableState objects owned by the caller and are read through getValue on every call to h. Input
 * callbacks are cached in the composer and rebuilt only when a state or view model they capture
 * changes.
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
 * All fields are final and set once. The MutableState fields are shared with the caller, so each
 * getValue during h sees the caller's current value, while setupCodeError and manualError are
 * plain strings fixed for the life of this object.
 */
public final class GatewayConnectionContent implements gl1 {
    public final MutableState setupCode;
    public final MutableState error;
    public final String setupCodeError;
    public final MutableState host;
    public final MutableState port;
    public final VoiceModeViewModel viewModel;
    public final MutableState password;
    public final String manualError;
    public final MutableState setupMode;
    public final MutableState useTls;
    public final MutableState token;

    public GatewayConnectionContent(MutableState setupCode, MutableState error, String setupCodeError, MutableState host, MutableState port, VoiceModeViewModel viewModel, MutableState password, String manualError, MutableState setupMode, MutableState useTls, MutableState token) {
        this.setupCode = setupCode;
        this.error = error;
        this.setupCodeError = setupCodeError;
        this.host = host;
        this.port = port;
        this.viewModel = viewModel;
        this.password = password;
        this.manualError = manualError;
        this.setupMode = setupMode;
        this.useTls = useTls;
        this.token = token;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        jm1 composer = (jm1) obj;
        int intValue = (Integer) obj2;
        // Work happens only when S returns true. S is given the low bit of the Integer argument
        // and whether its two low bits differ from 2: for example, 2 gives (0, false) and 3 gives
        // (1, true). Otherwise V is called and nothing in the form is emitted.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = Modifier.Companion;
            // The column fills the width and gets 14 for both padding arguments; its children are
            // spaced 12 apart and aligned to the start.
            Modifier paddedModifier = DpModifiers.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 14.0F, 14.0F);
            SpacedArrangement columnSpacing = new SpacedArrangement(12.0F, new Check(9));
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, startAlignment, composer, 6);
            // The hash is read from composer.T before d0, so it is the value of T at the point
            // where the column begins.
            int columnHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.l();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            xl0.i.getClass();
            Function0 nodeFactory = wl0.b;
            // d0 is followed by k(nodeFactory) when the composer's S field is true and by n0
            // otherwise. Either way the same four br5 setter steps follow, and the matching
            // p(true) comes only at the end of h. Every row and column below repeats this
            // sequence.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            // The wl0 setter functions are pulled into locals once and reused for every nested row
            // and column in this method.
            Function2 setPolicy = wl0.f;
            br5.l(setPolicy, composer, columnPolicy);
            Function2 setLocals = wl0.e;
            br5.l(setLocals, composer, columnLocals);
            Integer keyHash = columnHash;
            Function2 setKeyHash = wl0.g;
            br5.l(setKeyHash, composer, keyHash);
            Function1 applyKeyHash = wl0.h;
            br5.k(composer, applyKeyHash);
            Function2 setModifier = wl0.d;
            br5.l(setModifier, composer, columnModifier);
            vp4 labelStyle = TextStyleKt.labelStyle;
            hj1 fontWeight = hj1.a0;
            // headerStyle is derived from labelStyle with hj1.a0 passed as fontWeight; the same
            // call is repeated for each field label below.
            vp4 headerStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
            ap4.b("Connection method", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 6, 0,
                    131066);
            SpacedArrangement rowSpacing = new SpacedArrangement(8.0F, new Check(9));
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy modeRowPolicy = RowKt.rowMeasurePolicy(rowSpacing, topAlignment, composer, 6);
            int modeRowHash = Long.hashCode(composer.T);
            CompositionLocalMap modeRowLocals = composer.l();
            Modifier modeRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            br5.l(setPolicy, composer, modeRowPolicy);
            br5.l(setLocals, composer, modeRowLocals);
            // updateKeyHash receives the same setKeyHash and applyKeyHash functions that the
            // column passes separately to br5.l and br5.k.
            StringBuilders.updateKeyHash(modeRowHash, composer, setKeyHash, composer, applyKeyHash);
            br5.l(setModifier, composer, modeRowModifier);
            MutableState setupMode = this.setupMode;
            // Each button reads setupMode on its own. When the value is SetupCode only the first
            // flag is true, and when it is Manual only the second is.
            ConnectionMethod currentMethod = (ConnectionMethod) setupMode.getValue();
            ConnectionMethod setupCodeMethod = ConnectionMethod.SetupCode;
            boolean setupCodeSelected = currentMethod == setupCodeMethod;
            // A new StateLambda over setupMode is built and handed to k0 only when f returns true
            // for setupMode or P returns the dm0.a marker; otherwise the instance from P is
            // reused. Every callback below follows this pattern with its own captured states.
            boolean setupModeChanged = composer.f(setupMode);
            Object onSetupCode = composer.P();
            gv2 empty = dm0.a;
            if (setupModeChanged || onSetupCode == empty) {
                onSetupCode = new StateLambda(setupMode, 10);
                composer.k0(onSetupCode);
            }
            GatewayFormParts.modeButton("Setup Code", setupCodeSelected, (qk1) onSetupCode, composer, 6);
            boolean manualSelected = (ConnectionMethod) setupMode.getValue() == ConnectionMethod.Manual;
            boolean manualChanged = composer.f(setupMode);
            Object onManual = composer.P();
            if (manualChanged || onManual == empty) {
                // The Manual button uses StateLambda variant 11 where the Setup Code button uses
                // 10, with the same captured state.
                onManual = new StateLambda(setupMode, 11);
                composer.k0(onManual);
            }
            GatewayFormParts.modeButton("Manual", manualSelected, (qk1) onManual, composer, 6);
            // This p(true) matches the mode row's d0, so the texts that follow are emitted in the
            // outer column again.
            composer.p(true);
            vp4 captionStyle = TextStyleKt.captionStyle;
            // The caption and the two command rows appear whichever method is selected.
            ap4.b("Run these on the gateway host:", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle,
                    composer, 6, 12582912, 131066);
            GatewayFormParts.commandRow("openclaw qr --setup-code-only", composer, 6);
            GatewayFormParts.commandRow("openclaw qr --json", composer, 6);
            ap4.b("For Tailscale or public hosts, use wss:// or Tailscale Serve. Private LAN ws:// remains supported.",
                    null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912, 131066);
            // setupMode is read a third time to pick the form; any value other than SetupCode
            // leads to the manual branch.
            ConnectionMethod selectedMethod = (ConnectionMethod) setupMode.getValue();
            MutableState error = this.error;
            VoiceModeViewModel viewModel = this.viewModel;
            jp1 fontFamily = hi1.W;
            if (selectedMethod == setupCodeMethod) {
                // The two branches start with different a0 keys, and each ends with its own
                // p(false), keeping the calls balanced whichever branch runs.
                composer.a0(738126692);
                vp4 setupLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Setup Code", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, setupLabelStyle, composer, 6, 0,
                        131066);
                MutableState setupCode = this.setupCode;
                String setupCodeText = (String) setupCode.getValue();
                Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                KeyboardOptions keyboardOptions = KeyboardOptionsFactory.of(2, 123);
                // The setup-code field passes fontFamily hi1.W into its style, as the port field
                // does; the host, token and password fields do not.
                vp4 fieldStyle = vp4.a(TextStyleKt.bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
                Shape fieldShape = CornerShapes.rounded(14.0F);
                TextFieldColors fieldColors = GatewayFormParts.fieldColors(composer);
                // The callback is a FieldChangeLambda capturing both setupCode and error, so it is
                // rebuilt if either state object changes.
                boolean setupCodeChanged = composer.f(setupCode) | composer.f(error);
                Object onSetupCodeChange = composer.P();
                if (setupCodeChanged || onSetupCodeChange == empty) {
                    onSetupCodeChange = new FieldChangeLambda(setupCode, error, 0);
                    composer.k0(onSetupCodeChange);
                }
                // The text shown comes from setupCode's current value, edits go to the cached
                // FieldChangeLambda, and the placeholder is the shared
                // GatewaySingletons.setupCodePlaceholder.
                zr5.a(setupCodeText, (sk1) onSetupCodeChange, fieldModifier, false, fieldStyle, null, GatewaySingletons.setupCodePlaceholder, null, false, null, keyboardOptions, null, false, 5, 3, fieldShape, fieldColors,
                        composer, 12583296, 906166272, 1277784);
                String message = this.setupCodeError;
                // The message appears only when setupCodeError is non-null and StringsKt.isBlank(message) is
                // false. The empty else still opens and closes its own group.
                if (message != null && !StringsKt.isBlank(message)) {
                    composer.a0(738953741);
                    GatewayFormParts.messageText(message, composer, 0);
                    composer.p(false);
                } else {
                    composer.a0(739029660);
                    composer.p(false);
                }
                // This p(false) pairs with a0(738126692), after the message group's own pair has
                // closed.
                composer.p(false);
            } else {
                composer.a0(739205337);
                // The preset row is a new row with 8 spacing; its d0 and setters follow the
                // column's pattern, and its p(true) comes after both preset buttons.
                MeasurePolicy presetRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, new Check(9)), topAlignment, composer, 6);
                int presetRowHash = Long.hashCode(composer.T);
                CompositionLocalMap presetRowLocals = composer.l();
                Modifier presetRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                br5.l(setPolicy, composer, presetRowPolicy);
                br5.l(setLocals, composer, presetRowLocals);
                StringBuilders.updateKeyHash(presetRowHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, presetRowModifier);
                MutableState host = this.host;
                boolean hostChanged = composer.f(host);
                MutableState port = this.port;
                boolean portChanged = hostChanged | composer.f(port);
                MutableState useTls = this.useTls;
                // PresetLambda captures host, port, useTls and error, so all four are
                // checked. Leaving one out would keep a callback holding an older value.
                boolean emulatorChanged = portChanged | composer.f(useTls) | composer.f(error);
                Object onEmulator = composer.P();
                if (emulatorChanged || onEmulator == empty) {
                    // The preset is stored with k0 before it is assigned to onEmulator, so the
                    // composer and the button get the same instance.
                    PresetLambda preset = new PresetLambda(host, port, useTls, error, 0);
                    composer.k0(preset);
                    onEmulator = preset;
                }
                GatewayFormParts.presetButton("Android Emulator", (qk1) onEmulator, composer, 6);
                // This uses the same four-state check as the emulator preset; only the final
                // PresetLambda argument, 1, differs.
                boolean localhostChanged = composer.f(host) | composer.f(port) | composer.f(useTls) | composer.f(error);
                Object onLocalhost = composer.P();
                if (localhostChanged || onLocalhost == empty) {
                    onLocalhost = new PresetLambda(host, port, useTls, error, 1);
                    composer.k0(onLocalhost);
                }
                GatewayFormParts.presetButton("Localhost", (qk1) onLocalhost, composer, 6);
                composer.p(true);
                vp4 hostLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Host", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hostLabelStyle, composer, 6, 0, 131066);
                String hostText = (String) host.getValue();
                Modifier hostModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                KeyboardOptions hostKeyboard = KeyboardOptionsFactory.of(5, 123);
                vp4 bodyStyle = TextStyleKt.bodyStyle;
                vp4 hostStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                Shape hostShape = CornerShapes.rounded(14.0F);
                TextFieldColors hostColors = GatewayFormParts.fieldColors(composer);
                boolean hostInputChanged = composer.f(host) | composer.f(error);
                Object onHostChange = composer.P();
                if (hostInputChanged || onHostChange == empty) {
                    onHostChange = new FieldChangeLambda(host, error, 1);
                    composer.k0(onHostChange);
                }
                zr5.a(hostText, (sk1) onHostChange, hostModifier, false, hostStyle, null, GatewaySingletons.hostPlaceholder, null, false, null, hostKeyboard, null, true, 0, 0, hostShape, hostColors,
                        composer, 12583296, 12779520, 1933144);
                // The label follows useTls: true gives "Port (optional, defaults to 443)" and
                // false gives "Port". It is chosen again each time h runs, so turning TLS on or
                // off changes it.
                String portLabel = ((Boolean) useTls.getValue()).booleanValue() ? "Port (optional, defaults to 443)" : "Port";
                vp4 portLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b(portLabel, null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, portLabelStyle, composer, 0, 0, 131066);
                String portText = (String) port.getValue();
                Modifier portModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                KeyboardOptions portKeyboard = KeyboardOptionsFactory.of(3, 123);
                vp4 portStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
                Shape portShape = CornerShapes.rounded(14.0F);
                TextFieldColors portColors = GatewayFormParts.fieldColors(composer);
                boolean portInputChanged = composer.f(port) | composer.f(error);
                Object onPortChange = composer.P();
                if (portInputChanged || onPortChange == empty) {
                    onPortChange = new FieldChangeLambda(port, error, 2);
                    composer.k0(onPortChange);
                }
                // The placeholder is built by xp5.e from a StateContentLambda capturing useTls,
                // unlike the fixed GatewaySingletons placeholders of the other fields.
                zr5.a(portText, (sk1) onPortChange, portModifier, false, portStyle, null, xp5.e(-104304622, new StateContentLambda(useTls, 2), composer), null, false,
                        null, portKeyboard, null, true, 0, 0, portShape, portColors, composer, 12583296, 12779520, 1933144);
                Modifier tlsRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                // SpaceBetween with vertical centring puts the row's first child at the start and
                // its last at the end of the full-width row.
                MeasurePolicy tlsRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, composer, 54);
                int tlsRowHash = Long.hashCode(composer.T);
                CompositionLocalMap tlsRowLocals = composer.l();
                Modifier tlsRowMaterialized = ComposedModifierKt.materializeModifier(composer, tlsRowModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                br5.l(setPolicy, composer, tlsRowPolicy);
                br5.l(setLocals, composer, tlsRowLocals);
                StringBuilders.updateKeyHash(tlsRowHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, tlsRowMaterialized);
                // The nested column holds the title and caption with 2 spacing; its p(true) comes
                // before the switch call, so that call lands in the row after the column.
                MeasurePolicy tlsColumnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(2.0F, new Check(9)), startAlignment, composer, 6);
                int tlsColumnHash = Long.hashCode(composer.T);
                CompositionLocalMap tlsColumnLocals = composer.l();
                Modifier tlsColumnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                br5.l(setPolicy, composer, tlsColumnPolicy);
                br5.l(setLocals, composer, tlsColumnLocals);
                StringBuilders.updateKeyHash(tlsColumnHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, tlsColumnModifier);
                vp4 titleStyle = TextStyleKt.titleStyle;
                ap4.b("Use TLS", null, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 12582912,
                        131066);
                ap4.b("Turn this on for Tailscale or public hosts. Private LAN ws:// remains supported.", null,
                        TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 12582912, 131066);
                composer.p(true);
                boolean tlsEnabled = (Boolean) useTls.getValue();
                // The TLS callback is FieldChangeLambda variant 3 over useTls and error, so it is
                // rebuilt when either changes.
                boolean tlsChanged = composer.f(useTls) | composer.f(error);
                Object onTlsChange = composer.P();
                if (tlsChanged || onTlsChange == empty) {
                    onTlsChange = new FieldChangeLambda(useTls, error, 3);
                    composer.k0(onTlsChange);
                }
                sk1 tlsToggle = (sk1) onTlsChange;
                long accentColor = TextStyleKt.accentColor(composer);
                long mutedColor = TextStyleKt.mutedColor(composer);
                long thumbColor = ci0.c;
                // bh4.a receives tlsEnabled, the cached tlsToggle and colours from fp5.d built
                // with ci0.c in two positions plus the accent and muted colours.
                bh4.a(tlsEnabled, tlsToggle, null, false, fp5.d(thumbColor, accentColor, thumbColor, mutedColor, composer), composer, 0, 92);
                // This p(true) matches the TLS row's d0, which was opened before the nested
                // column.
                composer.p(true);
                vp4 tokenLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Token (optional)", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tokenLabelStyle, composer, 6, 0,
                        131066);
                // This method reads the token state but never writes it; edits go to the view
                // model, so the text shown is whatever the caller keeps in the token state.
                String tokenText = (String) this.token.getValue();
                Modifier tokenModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                KeyboardOptions tokenKeyboard = KeyboardOptionsFactory.of(2, 123);
                vp4 tokenStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                Shape tokenShape = CornerShapes.rounded(14.0F);
                TextFieldColors tokenColors = GatewayFormParts.fieldColors(composer);
                // The token callback captures only viewModel, so it is keyed with h on viewModel
                // rather than on the token state or error.
                boolean viewModelChanged = composer.h(viewModel);
                Object onTokenChange = composer.P();
                if (viewModelChanged || onTokenChange == empty) {
                    onTokenChange = new ViewModelInputLambda(viewModel, 3);
                    composer.k0(onTokenChange);
                }
                zr5.a(tokenText, (sk1) onTokenChange, tokenModifier, false, tokenStyle, null, GatewaySingletons.tokenPlaceholder, null, false, null, tokenKeyboard, null, true, 0, 0, tokenShape,
                        tokenColors, composer, 12583296, 12779520, 1933144);
                vp4 passwordLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Password (optional)", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, passwordLabelStyle, composer, 6,
                        0, 131066);
                MutableState password = this.password;
                String passwordText = (String) password.getValue();
                Modifier passwordModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                KeyboardOptions passwordKeyboard = KeyboardOptionsFactory.of(2, 123);
                vp4 passwordStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                Shape passwordShape = CornerShapes.rounded(14.0F);
                TextFieldColors passwordColors = GatewayFormParts.fieldColors(composer);
                // The password callback depends on the password state alone and does not pass
                // through error.
                boolean passwordChanged = composer.f(password);
                Object onPasswordChange = composer.P();
                if (passwordChanged || onPasswordChange == empty) {
                    // error is not part of the check here, so a change to the error state alone
                    // does not rebuild this StateSetterLambda.
                    onPasswordChange = new StateSetterLambda(password, 5);
                    composer.k0(onPasswordChange);
                }
                zr5.a(passwordText, (sk1) onPasswordChange, passwordModifier, false, passwordStyle, null, GatewaySingletons.passwordPlaceholder, null, false, null, passwordKeyboard, null, true, 0, 0, passwordShape,
                        passwordColors, composer, 12583296, 12779520, 1933144);
                String manualError = this.manualError;
                // This follows the same null-or-StringsKt.isBlank rule as the setup-code message, with both
                // paths keeping their groups balanced.
                if (manualError != null && !StringsKt.isBlank(manualError)) {
                    composer.a0(744009004);
                    GatewayFormParts.messageText(manualError, composer, 0);
                    composer.p(false);
                } else {
                    composer.a0(744085884);
                    composer.p(false);
                }
                // This p(false) pairs with a0(739205337) and comes after the optional message
                // group.
                composer.p(false);
            }
            // From here on the code runs for both methods: vr5.B gets the divider colour and is
            // followed by the action button.
            vr5.B(null, 0.0F, TextStyleKt.dividerColor(composer), composer, 0);
            // The button callback is ViewModelLambda variant 5 over viewModel, rebuilt only when h
            // on viewModel returns true or the slot holds the marker.
            boolean buttonChanged = composer.h(viewModel);
            Object onButtonClick = composer.P();
            if (buttonChanged || onButtonClick == empty) {
                onButtonClick = new ViewModelLambda(viewModel, 5);
                composer.k0(onButtonClick);
            }
            // gn5.d receives the cached callback and GatewaySingletons.buttonContent, so the
            // button's content comes from a shared object.
            gn5.d((qk1) onButtonClick, null, false, null, null, null, GatewaySingletons.buttonContent, composer, 805306368, 510);
            // This final p(true) matches the outer column's d0, so every layout opened in this
            // method is closed before Unit is returned.
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
