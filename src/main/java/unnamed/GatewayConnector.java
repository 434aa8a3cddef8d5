/*
 * Starts a gateway connection from onboarding UI state when a() is invoked. In auto-connect mode
 * it takes the current base URL, or else the first recent gateway, and hands it to
 * connectManualGateway. Otherwise it parses the typed URL and reports any parse error back through
 * the step and errorMessage states. On success it stores the manual host, port and TLS flag in
 * both preferences and in-memory settings state. It then sets the bootstrap token according to the
 * setup mode and connects the session with the collected credentials. The state holders are shared
 * with the UI, which observes the busy, step and error values written here.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.State;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class GatewayConnector implements qk1 {
    public final boolean autoConnect;
    public final NodeViewModel gatewayController;
    public final MutableState busy;
    public final MutableState urlInput;
    public final MutableState step;
    public final MutableState errorMessage;
    public final State token;
    public final MutableState password;
    public final MutableState setupMode;
    public final MutableState setupCode;
    public GatewayConnector(boolean autoConnect, NodeViewModel gatewayController, MutableState busy, MutableState urlInput, MutableState step, MutableState errorMessage, MutableState token, MutableState password, MutableState setupMode, MutableState setupCode) {

        this.autoConnect = autoConnect;
        this.gatewayController = gatewayController;
        this.busy = busy;
        this.urlInput = urlInput;
        this.step = step;
        this.errorMessage = errorMessage;
        this.token = token;
        this.password = password;
        this.setupMode = setupMode;
        this.setupCode = setupCode;
    }

    @Override
    public final Object a() {
        NodeViewModel nodeViewModel = this.gatewayController;
        MutableState busyState = this.busy;
        Unit unit = Unit.INSTANCE;
        // Busy is raised before the lookup. With neither a current base URL nor any recent
        // gateway, the method returns without connecting.
        if (this.autoConnect) {
            busyState.setValue(Boolean.TRUE);
            String gatewayUrl = (String) ChatSource.current.baseUrl.getValue();
            if (gatewayUrl == null) {
                gatewayUrl = (String) CollectionsKt.firstOrNull((List) nodeViewModel.settings.recentGateways.getValue());
                if (gatewayUrl == null) {
                    return unit;
                }
            }
            nodeViewModel.connectManualGateway(nodeViewModel.resolveGatewayUrl(gatewayUrl));
            return unit;
        }
        MutableState urlState = this.urlInput;
        GatewayUrlResult parsedUrl = GatewayUrls.parse((String) urlState.getValue());
        GatewayAddress address = parsedUrl.address;
        // A failed parse moves the UI back to the gateway step and shows a message for a manually
        // entered URL; a failure with no error value is reported as INVALID_URL.
        if (address == null) {
            this.step.setValue(OnboardingStep.Gateway);
            GatewayUrlError urlError = parsedUrl.error;
            if (urlError == null) {
                urlError = GatewayUrlError.INVALID_URL;
            }
            this.errorMessage.setValue(GatewayUrls.describeError(urlError, GatewayUrlSource.MANUAL));
            return unit;
        }
        String host = address.host;
        // Token and password are trimmed here, and an empty result is passed to the credentials as
        // null further down.
        String token = StringsKt.trim((String) this.token.getValue()).toString();
        String password = StringsKt.trim((String) this.password.getValue()).toString();
        State setupModeState = this.setupMode;
        // The setup code is parsed only in SetupCode mode, so in any other mode the bootstrap
        // token stays null.
        GatewaySetupCode parsedSetupCode = ((SetupMode) setupModeState.getValue()) == SetupMode.SetupCode ? GatewayUrls.parseSetupCode((String) this.setupCode.getValue()) : null;
        String rawBootstrapToken = parsedSetupCode != null ? parsedSetupCode.bootstrapToken : null;

        String bootstrapToken = rawBootstrapToken == null ? null : StringsKt.trim(rawBootstrapToken).toString();
        // A bootstrap token that is blank after trimming is treated as absent, so "  " becomes
        // null.
        if (bootstrapToken != null && bootstrapToken.length() == 0) {
            bootstrapToken = null;
        }
        Boolean bool = Boolean.TRUE;
        busyState.setValue(bool);
        GatewaySettings settings = nodeViewModel.settings;
        // Each setting is written to preferences with apply(), which does not wait for disk, and
        // is also pushed to its in-memory state, so observers see the new value right away.
        SharedPreferences.Editor enabledEditor = settings.prefs.edit();
        enabledEditor.putBoolean("gateway.manual.enabled", true);
        enabledEditor.apply();
        settings.manualEnabled.h(null, bool);
        String trimmedHost = StringsKt.trim(host).toString();
        SharedPreferences.Editor hostEditor = settings.prefs.edit();
        hostEditor.putString("gateway.manual.host", trimmedHost);
        hostEditor.apply();
        settings.manualHost.g(trimmedHost);
        int port = address.port;
        SharedPreferences.Editor portEditor = settings.prefs.edit();
        portEditor.putInt("gateway.manual.port", port);
        portEditor.apply();
        settings.manualPort.h(null, Integer.valueOf(port));
        boolean tls = address.tls;
        SharedPreferences.Editor tlsEditor = settings.prefs.edit();
        tlsEditor.putBoolean("gateway.manual.tls", tls);
        tlsEditor.apply();
        settings.manualTls.h(null, Boolean.valueOf(tls));
        // Manual mode clears the stored bootstrap token. Other modes first reset the session's
        // auth and then store the parsed token, or an empty string when there is none.
        if (((SetupMode) setupModeState.getValue()) == SetupMode.Manual) {
            nodeViewModel.setBootstrapToken("");
        } else {
            nodeViewModel.ensureSession().resetAuth();
            nodeViewModel.setBootstrapToken(bootstrapToken == null ? "" : bootstrapToken);
        }
        settings.setGatewayToken(token);
        nodeViewModel.setGatewayPassword(password);
        int gatewayPort = address.port;
        // The endpoint id is "manual|", the lowercased host, "|" and the port. For example, host
        // "Gw.Local" on port 8443 gives "manual|gw.local|8443" and the display name
        // "Gw.Local:8443".
        nodeViewModel.ensureSession().connect(new GatewayEndpoint("manual|" + host.toLowerCase(Locale.ROOT) + '|' + gatewayPort, host + ':' + gatewayPort, host, gatewayPort, null, null, null, null, false, null), new GatewayCredentials(token.length() == 0 ? null : token, bootstrapToken, password.length() == 0 ? null : password));
        return unit;
    }
}
