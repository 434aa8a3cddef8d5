package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The form shows a method toggle and setup commands, then either the setup-code field or the
 * manual host, port, TLS, token and password fields, then a divider and button.
 */
public final class GatewayConnectionContent implements gl1 {
    public final MutableState setupCode;
    public final MutableState onValueChange;
    public final String description;
    public final MutableState host;
    public final MutableState port;
    public final NodeViewModel onChange;
    public final MutableState password;
    public final String passwordHelp;
    public final MutableState setupMode;
    public final MutableState useTls;
    public final State token;

    public GatewayConnectionContent(MutableState setupCode, MutableState onValueChange, String description, MutableState host, MutableState port, NodeViewModel onChange, MutableState password, String passwordHelp, MutableState setupMode, MutableState useTls, State token) {
        this.setupCode = setupCode;
        this.onValueChange = onValueChange;
        this.description = description;
        this.host = host;
        this.port = port;
        this.onChange = onChange;
        this.password = password;
        this.passwordHelp = passwordHelp;
        this.setupMode = setupMode;
        this.useTls = useTls;
        this.token = token;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When composer.shouldExecute returns false for these bits of obj2, the whole body is
        // bypassed and only composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = hv2.a;
            Modifier paddedModifier = zo5.o(x74.c(modifier, 1.0F), 14.0F, 14.0F);
            em columnSpacing = new em(12.0F, new Check(9));
            Alignment.Horizontal startAlignment = bh0.h0;
            MeasurePolicy columnPolicy = qi0.a(columnSpacing, startAlignment, composer, 6);
            // The hash, locals and modifier are read before startReusableNode and written after it
            // in the fixed order policy, locals, key hash, modifier. Every block below repeats this
            // order.
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = bq5.i(composer, paddedModifier);
            xl0.i.getClass();
            Function0 nodeFactory = wl0.b;
            composer.startReusableNode();
            // When composer.getInserting() is true the node comes from nodeFactory; otherwise
            // useNode runs. Each of the five startReusableNode openings in this method is matched by
            // a later endNode().
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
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
            TextStyle labelStyle = TextStyleKt.labelStyle;
            FontWeight fontWeight = hj1.a0;
            TextStyle headerStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
            ap4.b("Connection method", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 6, 0,
                    131066);
            em rowSpacing = new em(8.0F, new Check(9));
            Alignment.Vertical centerAlignment = bh0.e0;
            MeasurePolicy modeRowPolicy = xu3.a(rowSpacing, centerAlignment, composer, 6);
            int modeRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap modeRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier modeRowModifier = bq5.i(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            br5.l(setPolicy, composer, modeRowPolicy);
            br5.l(setLocals, composer, modeRowLocals);
            StringBuilders.updateKeyHash(modeRowHash, composer, setKeyHash, composer, applyKeyHash);
            br5.l(setModifier, composer, modeRowModifier);
            MutableState setupMode = this.setupMode;
            // The same SetupCode constant is compared again below to choose which field section to
            // draw.
            SetupMode currentMethod = (SetupMode) setupMode.getValue();
            SetupMode setupCodeMethod = SetupMode.SetupCode;
            boolean setupCodeSelected = currentMethod == setupCodeMethod;
            boolean setupModeChanged = composer.changed(setupMode);
            Object onSetupCode = composer.rememberedValue();
            // A value equal to dm0.a (Composer.Empty) means nothing has been stored yet, so the
            // first pass always builds and stores a callback.
            Object empty = dm0.a;
            // The callback is replaced and stored with updateRememberedValue only when a dependency
            // check is true or rememberedValue() still returns dm0.a. Otherwise the earlier callback
            // object is reused.
            if (setupModeChanged || onSetupCode == empty) {
                onSetupCode = new StateLambda(setupMode, 10);
                composer.updateRememberedValue(onSetupCode);
            }
            GatewayFormParts.modeButton("Setup Code", setupCodeSelected, (qk1) onSetupCode, composer, 6);
            boolean manualSelected = (SetupMode) setupMode.getValue() == SetupMode.Manual;
            boolean manualChanged = composer.changed(setupMode);
            Object onManual = composer.rememberedValue();
            if (manualChanged || onManual == empty) {
                onManual = new StateLambda(setupMode, 11);
                composer.updateRememberedValue(onManual);
            }
            GatewayFormParts.modeButton("Manual", manualSelected, (qk1) onManual, composer, 6);
            // This endNode() pairs with the mode row's startReusableNode, so the caption and commands
            // fall back into the column.
            composer.endNode();
            TextStyle captionStyle = TextStyleKt.captionStyle;
            ap4.b("Run these on the gateway host:", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle,
                    composer, 6, 12582912, 131066);
            GatewayFormParts.commandRow("openclaw qr --setup-code-only", composer, 6);
            GatewayFormParts.commandRow("openclaw qr --json", composer, 6);
            ap4.b("For Tailscale or public hosts, use wss:// or Tailscale Serve. Private LAN ws:// remains supported.",
                    null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912, 131066);
            // Each branch, and each optional message inside it, calls startReplaceGroup with its own
            // key and ends with endReplaceGroup(), even when nothing is drawn. This keeps the calls
            // balanced.
            SetupMode selectedMethod = (SetupMode) setupMode.getValue();
            MutableState onValueChange = this.onValueChange;
            NodeViewModel viewModel = this.onChange;
            FontFamily fontFamily = hi1.W;
            if (selectedMethod == setupCodeMethod) {
                composer.startReplaceGroup(738126692);
                TextStyle setupLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Setup Code", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, setupLabelStyle, composer, 6, 0,
                        131066);
                MutableState setupCode = this.setupCode;
                String setupCodeText = (String) setupCode.getValue();
                Modifier fieldModifier = x74.c(modifier, 1.0F);
                KeyboardOptions keyboardOptions = lc2.a(2, 123);
                TextStyle fieldStyle = vp4.a(TextStyleKt.bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
                RoundedCornerShape fieldShape = pu3.a(14.0F);
                TextFieldColors fieldColors = GatewayFormParts.fieldColors(composer, 0);
                // The code uses `|` rather than `||`, so every changed call runs on each pass and
                // the sequence of composer calls stays the same.
                boolean setupCodeChanged = composer.changed(setupCode) | composer.changed(onValueChange);
                Object onSetupCodeChange = composer.rememberedValue();
                if (setupCodeChanged || onSetupCodeChange == empty) {
                    onSetupCodeChange = new FieldChangeLambda(setupCode, onValueChange, 0);
                    composer.updateRememberedValue(onSetupCodeChange);
                }
                zr5.a(setupCodeText, (sk1) onSetupCodeChange, fieldModifier, false, fieldStyle, null, GatewaySingletons.setupCodePlaceholder, null, false, null, keyboardOptions, null, false, 5, 3, fieldShape, fieldColors,
                        composer, 12583296, 906166272, 1277784);
                String message = this.description;
                // The message appears only when description is non-null and not blank. The empty
                // else still opens and closes its own group.
                if (message != null && !StringUtils.isBlank(message)) {
                    composer.startReplaceGroup(738953741);
                    GatewayFormParts.messageText(message, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(739029660);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(739205337);
                MeasurePolicy presetRowPolicy = xu3.a(new em(8.0F, new Check(9)), centerAlignment, composer, 6);
                int presetRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap presetRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier presetRowModifier = bq5.i(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                br5.l(setPolicy, composer, presetRowPolicy);
                br5.l(setLocals, composer, presetRowLocals);
                StringBuilders.updateKeyHash(presetRowHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, presetRowModifier);
                MutableState host = this.host;
                boolean hostChanged = composer.changed(host);
                MutableState port = this.port;
                boolean portChanged = hostChanged | composer.changed(port);
                MutableState useTls = this.useTls;
                // PresetLambda captures host, port, useTls and onValueChange, so all four are
                // checked. Leaving one out would keep a callback holding an older value.
                boolean emulatorChanged = portChanged | composer.changed(useTls) | composer.changed(onValueChange);
                Object onEmulator = composer.rememberedValue();
                if (emulatorChanged || onEmulator == empty) {
                    PresetLambda preset = new PresetLambda(host, port, useTls, onValueChange, 0);
                    composer.updateRememberedValue(preset);
                    onEmulator = preset;
                }
                GatewayFormParts.presetButton("Android Emulator", (qk1) onEmulator, composer, 6);
                // These are the same four dependencies as the emulator preset; only the variant
                // passed to PresetLambda differs.
                boolean localhostChanged = composer.changed(host) | composer.changed(port) | composer.changed(useTls) | composer.changed(onValueChange);
                Object onLocalhost = composer.rememberedValue();
                if (localhostChanged || onLocalhost == empty) {
                    onLocalhost = new PresetLambda(host, port, useTls, onValueChange, 1);
                    composer.updateRememberedValue(onLocalhost);
                }
                GatewayFormParts.presetButton("Localhost", (qk1) onLocalhost, composer, 6);
                // Closing the preset row here makes the host field stack in the column instead of
                // sitting beside the buttons.
                composer.endNode();
                TextStyle hostLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Host", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hostLabelStyle, composer, 6, 0, 131066);
                String hostText = (String) host.getValue();
                Modifier hostModifier = x74.c(modifier, 1.0F);
                KeyboardOptions hostKeyboard = lc2.a(5, 123);
                TextStyle bodyStyle = TextStyleKt.bodyStyle;
                TextStyle hostStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                RoundedCornerShape hostShape = pu3.a(14.0F);
                TextFieldColors hostColors = GatewayFormParts.fieldColors(composer, 0);
                boolean hostInputChanged = composer.changed(host) | composer.changed(onValueChange);
                Object onHostChange = composer.rememberedValue();
                if (hostInputChanged || onHostChange == empty) {
                    onHostChange = new FieldChangeLambda(host, onValueChange, 1);
                    composer.updateRememberedValue(onHostChange);
                }
                zr5.a(hostText, (sk1) onHostChange, hostModifier, false, hostStyle, null, GatewaySingletons.hostPlaceholder, null, false, null, hostKeyboard, null, true, 0, 0, hostShape, hostColors,
                        composer, 12583296, 12779520, 1933144);
                // The label text follows useTls, so toggling the switch changes the label on the
                // next pass.
                String portLabel = ((Boolean) useTls.getValue()).booleanValue() ? "Port (optional, defaults to 443)" : "Port";
                TextStyle portLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b(portLabel, null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, portLabelStyle, composer, 0, 0, 131066);
                String portText = (String) port.getValue();
                Modifier portModifier = x74.c(modifier, 1.0F);
                KeyboardOptions portKeyboard = lc2.a(3, 123);
                TextStyle portStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, fontFamily, 0L, 0L, null, 16777182);
                RoundedCornerShape portShape = pu3.a(14.0F);
                TextFieldColors portColors = GatewayFormParts.fieldColors(composer, 0);
                boolean portInputChanged = composer.changed(port) | composer.changed(onValueChange);
                Object onPortChange = composer.rememberedValue();
                if (portInputChanged || onPortChange == empty) {
                    onPortChange = new FieldChangeLambda(port, onValueChange, 2);
                    composer.updateRememberedValue(onPortChange);
                }
                // The placeholder is built from useTls as well, so it changes together with the
                // label.
                zr5.a(portText, (sk1) onPortChange, portModifier, false, portStyle, null, xp5.e(-104304622, new StateContentLambda(useTls, 2), composer), null, false,
                        null, portKeyboard, null, true, 0, 0, portShape, portColors, composer, 12583296, 12779520, 1933144);
                Modifier tlsRowModifier = x74.c(modifier, 1.0F);
                Alignment.Vertical rowAlignment = bh0.f0;
                // The TLS row holds a text column and the switch. It stays open until after the
                // switch is placed.
                MeasurePolicy tlsRowPolicy = xu3.a(n32.e, rowAlignment, composer, 54);
                int tlsRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap tlsRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier tlsRowMaterialized = bq5.i(composer, tlsRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                br5.l(setPolicy, composer, tlsRowPolicy);
                br5.l(setLocals, composer, tlsRowLocals);
                StringBuilders.updateKeyHash(tlsRowHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, tlsRowMaterialized);
                MeasurePolicy tlsColumnPolicy = qi0.a(new em(2.0F, new Check(9)), startAlignment, composer, 6);
                int tlsColumnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap tlsColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier tlsColumnModifier = bq5.i(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                br5.l(setPolicy, composer, tlsColumnPolicy);
                br5.l(setLocals, composer, tlsColumnLocals);
                StringBuilders.updateKeyHash(tlsColumnHash, composer, setKeyHash, composer, applyKeyHash);
                br5.l(setModifier, composer, tlsColumnModifier);
                TextStyle titleStyle = TextStyleKt.titleStyle;
                ap4.b("Use TLS", null, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 12582912,
                        131066);
                ap4.b("Turn this on for Tailscale or public hosts. Private LAN ws:// remains supported.", null,
                        TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 12582912, 131066);
                // Ending the text column here puts the switch beside it inside the row.
                composer.endNode();
                boolean tlsEnabled = (Boolean) useTls.getValue();
                // The switch goes through FieldChangeLambda like setup code, host and port, with
                // its own variant 3.
                boolean tlsChanged = composer.changed(useTls) | composer.changed(onValueChange);
                Object onTlsChange = composer.rememberedValue();
                if (tlsChanged || onTlsChange == empty) {
                    onTlsChange = new FieldChangeLambda(useTls, onValueChange, 3);
                    composer.updateRememberedValue(onTlsChange);
                }
                sk1 tlsToggle = (sk1) onTlsChange;
                long accentColor = TextStyleKt.accentColor(composer);
                long mutedColor = TextStyleKt.mutedColor(composer);
                long thumbColor = ci0.c;
                bh4.a(tlsEnabled, tlsToggle, null, false, fp5.d(thumbColor, accentColor, thumbColor, mutedColor, composer, 0), composer, 0, 92);
                // This closes the TLS row.
                composer.endNode();
                TextStyle tokenLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Token (optional)", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tokenLabelStyle, composer, 6, 0,
                        131066);
                String tokenText = (String) this.token.getValue();
                Modifier tokenModifier = x74.c(modifier, 1.0F);
                KeyboardOptions tokenKeyboard = lc2.a(2, 123);
                TextStyle tokenStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                RoundedCornerShape tokenShape = pu3.a(14.0F);
                TextFieldColors tokenColors = GatewayFormParts.fieldColors(composer, 0);
                // The token callback captures only viewModel, so it is keyed with changedInstance on
                // viewModel rather than on the token state or onValueChange.
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object onTokenChange = composer.rememberedValue();
                if (viewModelChanged || onTokenChange == empty) {
                    onTokenChange = new ViewModelInputLambda(viewModel, 3);
                    composer.updateRememberedValue(onTokenChange);
                }
                zr5.a(tokenText, (sk1) onTokenChange, tokenModifier, false, tokenStyle, null, GatewaySingletons.tokenPlaceholder, null, false, null, tokenKeyboard, null, true, 0, 0, tokenShape,
                        tokenColors, composer, 12583296, 12779520, 1933144);
                TextStyle passwordLabelStyle = vp4.a(labelStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, 16777211);
                ap4.b("Password (optional)", null, TextStyleKt.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, passwordLabelStyle, composer, 6,
                        0, 131066);
                MutableState password = this.password;
                String passwordText = (String) password.getValue();
                Modifier passwordModifier = x74.c(modifier, 1.0F);
                KeyboardOptions passwordKeyboard = lc2.a(2, 123);
                TextStyle passwordStyle = vp4.a(bodyStyle, TextStyleKt.primaryTextColor(composer), 0L, null, null, 0L, 0L, null, 16777214);
                RoundedCornerShape passwordShape = pu3.a(14.0F);
                TextFieldColors passwordColors = GatewayFormParts.fieldColors(composer, 0);
                // The password callback depends on the password state alone and does not pass
                // through onValueChange.
                boolean passwordChanged = composer.changed(password);
                Object onPasswordChange = composer.rememberedValue();
                if (passwordChanged || onPasswordChange == empty) {
                    onPasswordChange = new StateSetterLambda(password, 5);
                    composer.updateRememberedValue(onPasswordChange);
                }
                zr5.a(passwordText, (sk1) onPasswordChange, passwordModifier, false, passwordStyle, null, GatewaySingletons.passwordPlaceholder, null, false, null, passwordKeyboard, null, true, 0, 0, passwordShape,
                        passwordColors, composer, 12583296, 12779520, 1933144);
                String passwordHelp = this.passwordHelp;
                // This follows the same null-or-blank rule as the setup-code message, with both
                // paths keeping their groups balanced.
                if (passwordHelp != null && !StringUtils.isBlank(passwordHelp)) {
                    composer.startReplaceGroup(744009004);
                    GatewayFormParts.messageText(passwordHelp, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(744085884);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // The divider and button sit outside the method branch, so they appear for both
            // connection methods.
            vr5.B(null, 0.0F, TextStyleKt.dividerColor(composer), composer, 0);
            boolean buttonChanged = composer.changedInstance(viewModel);
            Object onButtonClick = composer.rememberedValue();
            // The callback is rebuilt only when changedInstance reports a different viewModel, or on
            // the first pass.
            if (buttonChanged || onButtonClick == empty) {
                onButtonClick = new ViewModelLambda(viewModel, 5);
                composer.updateRememberedValue(onButtonClick);
            }
            gn5.d((qk1) onButtonClick, null, false, null, null, null, GatewaySingletons.buttonContent, composer, 805306368, 510);
            // This closes the outer column opened by the first startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return zw4.a;
    }
}
