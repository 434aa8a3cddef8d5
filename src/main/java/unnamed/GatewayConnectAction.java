/*
 * Turns the connect screen's current inputs into a gateway connection attempt. connect either asks
 * the existing session to reconnect the operator, or builds a GatewayConnectConfig from one of two
 * sources: a parsed setup code, or the manual host, port and TLS fields. If no config can be
 * built, it only writes an error message into errorState. On success it stores the endpoint as
 * manual gateway settings, hands the bootstrap token, token and password to the controller, and
 * opens a session connection. Every screen value is read from the MutableState fields at call
 * time, so the action keeps no state of its own.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;

public final class GatewayConnectAction implements MainAction {
    public final NodeViewModel gatewayController;
    public final MutableState operatorStatus;
    public final MutableState errorState;
    public final MutableState setupMode;
    public final MutableState setupCodeInput;
    public final MutableState savedHost;
    public final RoleSetSource savedPort;
    public final RoleSetSource savedTls;
    public final MutableState hostInput;
    public final MutableState portInput;
    public final MutableState tlsEnabled;
    /**
     * Read only in manual mode, and passed on only when the saved endpoint matches the entered
     * one.
     */
    public final RoleSetSource savedBootstrapToken;
    public final MutableState tokenInput;
    public final MutableState passwordInput;

    public GatewayConnectAction(NodeViewModel gatewayController, MutableState operatorStatus, MutableState errorState, MutableState setupMode, MutableState setupCodeInput, MutableState savedHost, MutableState savedPort, MutableState savedTls, MutableState hostInput, MutableState portInput, MutableState tlsEnabled, MutableState savedBootstrapToken, MutableState tokenInput, MutableState passwordInput) {
        this.gatewayController = gatewayController;
        this.operatorStatus = operatorStatus;
        this.errorState = errorState;
        this.setupMode = setupMode;
        this.setupCodeInput = setupCodeInput;
        this.savedHost = savedHost;
        this.savedPort = savedPort;
        this.savedTls = savedTls;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.tlsEnabled = tlsEnabled;
        this.savedBootstrapToken = savedBootstrapToken;
        this.tokenInput = tokenInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public final Object connect() {
        // When the status reads "operator offline" by StringUtils.equalsIgnoreCase, none of the
        // entered values are read: the error is cleared and the existing session reconnects the
        // operator.
        boolean offlineStatus = StringUtils.equalsIgnoreCase((String) this.operatorStatus.getValue(), "operator offline", true);
        Unit unit = Unit.INSTANCE;
        if (offlineStatus) {
            this.errorState.setValue(null);
            this.gatewayController.ensureSession().reconnectOperator();
            return unit;
        }
        // There are two manual triples. The hostInput/portInput/tlsEnabled triple
        // gives the endpoint to connect to. The savedHost/savedPort/savedTls
        // triple is compared against that endpoint to decide whether the stored bootstrap token
        // still applies.
        boolean setupCodeMode = this.setupMode.getValue() == SetupMode.SetupCode;
        String code = (String) this.setupCodeInput.getValue();
        String savedHostValue = (String) this.savedHost.getValue();
        // The saved port is turned into text so it can go through resolveUrl in the same way as
        // the port text field.
        String savedPortValue = String.valueOf(((Number) this.savedPort.getValue()).intValue());
        boolean savedTlsValue = ((Boolean) this.savedTls.getValue()).booleanValue();
        String hostValue = (String) this.hostInput.getValue();
        String portValue = (String) this.portInput.getValue();
        boolean tlsValue = ((Boolean) this.tlsEnabled.getValue()).booleanValue();
        String bootstrapValue = (String) this.savedBootstrapToken.getValue();
        String tokenValue = (String) this.tokenInput.getValue();
        String passwordValue = (String) this.passwordInput.getValue();
        LinkParser linkParser = GatewayLinks.parser;
        // Each getClass call throws NullPointerException on a null value, so a null input stops
        // connect here, before any parsing or saving.
        code.getClass();
        savedHostValue.getClass();
        savedPortValue.getClass();
        hostValue.getClass();
        portValue.getClass();
        bootstrapValue.getClass();
        tokenValue.getClass();
        passwordValue.getClass();
        GatewayConnectConfig connectConfig = null;
        if (setupCodeMode) {
            // A setup code that fails to parse, or whose url yields no endpoint, leaves
            // connectConfig null and falls through to the error branch below.
            GatewaySetupCode parseSetupCode = GatewayLinks.parseSetupCode(code);
            if (parseSetupCode != null) {
                String setupPassword = parseSetupCode.password;
                String setupToken = parseSetupCode.token;
                GatewayLinkParse linkParse = GatewayLinks.parseLink(parseSetupCode.url);
                ParsedEndpoint endpoint = linkParse.endpoint;
                if (endpoint != null) {
                    String setupBootstrap = parseSetupCode.bootstrapToken;
                    String bootstrap;
                    if (setupBootstrap != null) {
                        bootstrap = StringUtils.trim(setupBootstrap).toString();
                    } else {
                        bootstrap = null;
                    }
                    // A missing bootstrap token becomes the empty string, and an empty bootstrap
                    // means none in the checks that follow.
                    if (bootstrap == null) {
                        bootstrap = "";
                    }
                    String token;
                    // Token precedence is a non-blank setup token first, then empty when the code
                    // carries a bootstrap token, and the typed token otherwise. For example, a
                    // code with bootstrapToken " abc " and no token gives bootstrap "abc" and
                    // token "", even if tokenInput holds text. With no bootstrap, a tokenInput of
                    // " t1 " gives "t1".
                    if (setupToken != null && !StringUtils.isBlank(setupToken)) {
                        token = StringUtils.trim(setupToken).toString();
                    } else if (bootstrap.length() > 0) {
                        token = "";
                    } else {
                        token = StringUtils.trim(tokenValue).toString();
                    }
                    String password;
                    // The password follows the same precedence as the token.
                    if (setupPassword != null && !StringUtils.isBlank(setupPassword)) {
                        password = StringUtils.trim(setupPassword).toString();
                    } else if (bootstrap.length() > 0) {
                        password = "";
                    } else {
                        password = StringUtils.trim(passwordValue).toString();
                    }
                    // Host, port and tls come only from the setup code's url, never from the
                    // manual fields. The constructor takes port first.
                    connectConfig = new GatewayConnectConfig(endpoint.port, endpoint.host, bootstrap, token, password, endpoint.tls);
                }
            }
        } else {
            // A null from resolveUrl, for example for unusable host or port text, leaves
            // connectConfig null.
            String manualUrl = GatewayLinks.resolveUrl(hostValue, portValue, tlsValue);
            if (manualUrl != null) {
                GatewayLinkParse parse = GatewayLinks.parseLink(manualUrl);
                ParsedEndpoint endpoint = parse.endpoint;
                if (endpoint != null) {
                    // The saved endpoint goes through the same resolve and parse steps, so the
                    // comparison below sees host, port and tls in the same parsed form.
                    String url = GatewayLinks.resolveUrl(savedHostValue, savedPortValue, savedTlsValue);
                    boolean canReusePersistedSetupCode = false;
                    ParsedEndpoint manualEndpoint = null;
                    if (url != null) {
                        GatewayLinkParse manualParse = GatewayLinks.parseLink(url);
                        manualEndpoint = manualParse.endpoint;
                    }
                    // The stored bootstrap token is kept only for the same endpoint and when no token or password is entered.
                    if (manualEndpoint != null && Equality.areEqual(manualEndpoint.host, endpoint.host) && manualEndpoint.port == endpoint.port && manualEndpoint.tls == endpoint.tls && StringUtils.isBlank(tokenValue) && StringUtils.isBlank(passwordValue)) {
                        canReusePersistedSetupCode = true;
                    }
                    String endpointHost = endpoint.host;
                    int endpointPort = endpoint.port;
                    boolean endpointTls = endpoint.tls;
                    // If the saved endpoint is gw:443 with TLS and the same endpoint is typed with
                    // a blank token and password, the stored bootstrap token is reused. Typing any
                    // token or password sends "" instead.
                    String trimmedBootstrap = canReusePersistedSetupCode ? StringUtils.trim(bootstrapValue).toString() : "";
                    connectConfig = new GatewayConnectConfig(endpointPort, endpointHost, trimmedBootstrap, StringUtils.trim(tokenValue).toString(), StringUtils.trim(passwordValue).toString(), endpointTls);
                }
            }
        }
        // The inputs are parsed again from the current state to choose a message. INVALID_URL is
        // used whenever the parse reports no error of its own.
        if (connectConfig == null) {
            SetupMode mode = (SetupMode) this.setupMode.getValue();
            ErrorCode errorCode = ErrorCode.INVALID_URL;
            String message;
            if (mode == SetupMode.SetupCode) {
                GatewaySetupCode setupCode = GatewayLinks.parseSetupCode((String) this.setupCodeInput.getValue());
                if (setupCode == null) {
                    message = "Paste a valid setup code to connect.";
                } else {
                    ErrorCode error = GatewayLinks.parseLink(setupCode.url).error;
                    message = GatewayLinks.errorMessage(error != null ? error : errorCode, InputSource.SETUP_CODE);
                }
            } else {
                // A null resolved URL skips parsing and leaves the INVALID_URL message.
                String resolvedUrl = GatewayLinks.resolveUrl((String) this.hostInput.getValue(), (String) this.portInput.getValue(), ((Boolean) this.tlsEnabled.getValue()).booleanValue());
                GatewayLinkParse resolvedParse;
                if (resolvedUrl != null) {
                    resolvedParse = GatewayLinks.parseLink(resolvedUrl);
                } else {
                    resolvedParse = null;
                }
                if (resolvedParse != null) {
                    ErrorCode error = resolvedParse.error;
                    if (error != null) {
                        errorCode = error;
                    }
                }
                message = GatewayLinks.errorMessage(errorCode, InputSource.MANUAL);
            }
            this.errorState.setValue(message);
            return unit;
        }
        String connectPassword = connectConfig.password;
        String connectHost = connectConfig.host;
        String connectToken = connectConfig.token;
        String connectBootstrap = connectConfig.bootstrapToken;
        // The error is cleared only once a config exists.
        this.errorState.setValue(null);
        if (this.setupMode.getValue() == SetupMode.SetupCode) {
            this.gatewayController.ensureSession().onSetupCodeConnect();
        }
        NodeViewModel controller = this.gatewayController;
        AppSettings manualSettings = controller.settings;
        // Each setting is written to prefs with apply and mirrored into its state holder, so
        // observers of the state see the new value. Setup-code connections are saved as manual
        // settings too.
        manualSettings.prefs.edit().putBoolean("gateway.manual.enabled", true).apply();
        manualSettings.manualEnabledState.update(null, Boolean.TRUE);
        manualSettings.getClass();
        // Only the stored host is trimmed; the stableId and display name below use connectHost as
        // it is.
        String trimmedHost = StringUtils.trim(connectHost).toString();
        manualSettings.prefs.edit().putString("gateway.manual.host", trimmedHost).apply();
        manualSettings.manualHostState.set(trimmedHost);
        int manualPort = connectConfig.port;
        manualSettings.prefs.edit().putInt("gateway.manual.port", manualPort).apply();
        manualSettings.manualPortState.update(null, Integer.valueOf(manualPort));
        boolean manualTls = connectConfig.tls;
        manualSettings.prefs.edit().putBoolean("gateway.manual.tls", manualTls).apply();
        manualSettings.manualTlsState.update(null, Boolean.valueOf(manualTls));
        controller.setBootstrapToken(connectBootstrap);
        // The stored token is replaced when a token is given and cleared to "" when only a
        // bootstrap token is given. It is left unchanged when both are blank.
        if (!StringUtils.isBlank(connectToken)) {
            manualSettings.saveToken(connectToken);
        } else if (!StringUtils.isBlank(connectBootstrap)) {
            manualSettings.saveToken("");
        }
        controller.setGatewayPassword(connectPassword);
        int gatewayPort = connectConfig.port;
        // Host "Gateway.Local" with port 18789 gives stableId "manual|gateway.local|18789" and the
        // display name "Gateway.Local:18789".
        String stableId = "manual|" + connectHost.toLowerCase(Locale.ROOT) + "|" + gatewayPort;
        GatewayEndpoint gatewayEndpoint = new GatewayEndpoint(stableId, connectHost + ":" + gatewayPort, connectHost, gatewayPort, null, null, null, null, false, null);
        // Empty strings become null in the credentials, so an empty value and an absent one reach
        // the session the same way.
        String tokenArg = connectToken.length() == 0 ? null : connectToken;
        String bootstrapArg = connectBootstrap.length() == 0 ? null : connectBootstrap;
        String passwordArg = connectPassword.length() == 0 ? null : connectPassword;
        controller.ensureSession().connect(gatewayEndpoint, new GatewayCredentials(tokenArg, bootstrapArg, passwordArg));
        return unit;
    }
}
