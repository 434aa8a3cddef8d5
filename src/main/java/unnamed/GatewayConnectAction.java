package unnamed;

import java.util.Locale;

import kotlin.Unit;

/**
 * Connect handler. It either retries the operator link or builds a GatewayConnectConfig from a
 * setup code or manual fields, then persists it and starts a session. Failures only set
 * errorState.
 */
public final class GatewayConnectAction implements MainAction {
    public final NodeViewModel gatewayController;
    public final MutableState operatorStatus;
    public final MutableState errorState;
    public final MutableState setupState;
    public final MutableState setupCodeInput;
    public final MutableState manualHostInput;
    public final RoleSetSource manualPortInput;
    public final RoleSetSource manualTlsInput;
    public final MutableState manualHostValue;
    public final MutableState manualCodeValue;
    public final MutableState tlsEnabled;
    public final RoleSetSource bootstrapTokenInput;
    public final MutableState tokenInput;
    public final MutableState passwordInput;

    public GatewayConnectAction(NodeViewModel gatewayController, MutableState lastInput, MutableState errorText, MutableState statusText, MutableState setupCode, MutableState manualHost, MutableState nodeId, MutableState acceptCommands, MutableState isPairedRole, MutableState nodeCanvasHostUrl, MutableState deviceFamily, MutableState modelIdentifier, MutableState platformId, MutableState version) {
        this.gatewayController = gatewayController;
        this.operatorStatus = lastInput;
        this.errorState = errorText;
        this.setupState = statusText;
        this.setupCodeInput = setupCode;
        this.manualHostInput = manualHost;
        this.manualPortInput = nodeId;
        this.manualTlsInput = acceptCommands;
        this.manualHostValue = isPairedRole;
        this.manualCodeValue = nodeCanvasHostUrl;
        this.tlsEnabled = deviceFamily;
        this.bootstrapTokenInput = modelIdentifier;
        this.tokenInput = platformId;
        this.passwordInput = version;
    }

    @Override
    public final Object connect() {
        // A status of "operator offline" (any case) triggers only an operator reconnect;
        // everything typed into the fields is ignored.
        boolean offlineStatus = StringUtils.equalsIgnoreCase((String) this.operatorStatus.getValue(), "operator offline", true);
        Unit unit = Unit.INSTANCE;
        if (offlineStatus) {
            this.errorState.setValue(null);
            this.gatewayController.ensureSession().reconnectOperator();
            return unit;
        }
        // There are two manual triples. The manualHostValue/manualCodeValue/tlsEnabled triple
        // gives the endpoint to connect to. The manualHostInput/manualPortInput/manualTlsInput
        // triple is compared against that endpoint to decide whether the stored bootstrap token
        // still applies.
        boolean setupCodeMode = this.setupState.getValue() == SetupMode.SetupCode;
        String code = (String) this.setupCodeInput.getValue();
        String manualHostValue2 = (String) this.manualHostInput.getValue();
        String manualPortValue2 = String.valueOf(((Number) this.manualPortInput.getValue()).intValue());
        boolean manualTlsValue2 = ((Boolean) this.manualTlsInput.getValue()).booleanValue();
        String manualUrlFull = (String) this.manualHostValue.getValue();
        String manualUrlHost = (String) this.manualCodeValue.getValue();
        boolean manualUrlPort = ((Boolean) this.tlsEnabled.getValue()).booleanValue();
        String bootstrapValue = (String) this.bootstrapTokenInput.getValue();
        String tokenValue = (String) this.tokenInput.getValue();
        String passwordValue = (String) this.passwordInput.getValue();
        LinkParser linkParser = GatewayLinks.parser;
        // Throws NullPointerException if any state holds null, before any parsing starts.
        code.getClass();
        manualHostValue2.getClass();
        manualPortValue2.getClass();
        manualUrlFull.getClass();
        manualUrlHost.getClass();
        bootstrapValue.getClass();
        tokenValue.getClass();
        passwordValue.getClass();
        GatewayConnectConfig connectConfig = null;
        if (setupCodeMode) {
            // An unparseable code or a URL without an endpoint leaves connectConfig null, and the
            // branch below then explains the failure.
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
                    // A missing bootstrap token becomes "", so later checks only need to test its
                    // length.
                    if (bootstrap == null) {
                        bootstrap = "";
                    }
                    String token;
                    // A token in the setup code wins. If only a bootstrap token is present, the
                    // token is blanked so the typed one is not sent. The typed token is used only
                    // when neither is present.
                    if (setupToken != null && !StringUtils.isBlank(setupToken)) {
                        token = StringUtils.trim(setupToken).toString();
                    } else if (bootstrap.length() > 0) {
                        token = "";
                    } else {
                        token = StringUtils.trim(tokenValue).toString();
                    }
                    String password;
                    // Same precedence as the token: setup code first, then blank when a bootstrap
                    // token is present, then the typed value.
                    if (setupPassword != null && !StringUtils.isBlank(setupPassword)) {
                        password = StringUtils.trim(setupPassword).toString();
                    } else if (bootstrap.length() > 0) {
                        password = "";
                    } else {
                        password = StringUtils.trim(passwordValue).toString();
                    }
                    connectConfig = new GatewayConnectConfig(endpoint.port, endpoint.host, bootstrap, token, password, endpoint.tls);
                }
            }
        } else {
            // When resolveUrl returns null or the URL has no endpoint, connectConfig stays null
            // and the error branch reports it.
            String manualUrl = GatewayLinks.resolveUrl(manualUrlFull, manualUrlHost, manualUrlPort);
            if (manualUrl != null) {
                GatewayLinkParse parse = GatewayLinks.parseLink(manualUrl);
                ParsedEndpoint endpoint = parse.endpoint;
                if (endpoint != null) {
                    String url = GatewayLinks.resolveUrl(manualHostValue2, manualPortValue2, manualTlsValue2);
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
                    String setupCodeBootstrap = endpoint.host;
                    int setupCodePort = endpoint.port;
                    boolean setupCodeStateTls = endpoint.tls;
                    // Any other case passes an empty bootstrap token, so a changed host, port or
                    // TLS setting, or a typed credential, drops the stored one.
                    String trimmedBootstrap = canReusePersistedSetupCode ? StringUtils.trim(bootstrapValue).toString() : "";
                    connectConfig = new GatewayConnectConfig(setupCodePort, setupCodeBootstrap, trimmedBootstrap, StringUtils.trim(tokenValue).toString(), StringUtils.trim(passwordValue).toString(), setupCodeStateTls);
                }
            }
        }
        // Re-reads and re-parses the inputs so the message can name the specific parse error. It
        // falls back to INVALID_URL when parsing gives no error code.
        if (connectConfig == null) {
            SetupMode mode = (SetupMode) this.setupState.getValue();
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
                String resolvedUrl = GatewayLinks.resolveUrl((String) this.manualHostValue.getValue(), (String) this.manualCodeValue.getValue(), ((Boolean) this.tlsEnabled.getValue()).booleanValue());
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
        String passwordValue2 = connectConfig.password;
        String connectHost = connectConfig.host;
        String connectToken = connectConfig.token;
        String connectBootstrap = connectConfig.bootstrapToken;
        // The previous error is cleared only after a valid config exists.
        this.errorState.setValue(null);
        if (this.setupState.getValue() == SetupMode.SetupCode) {
            this.gatewayController.ensureSession().onSetupCodeConnect();
        }
        NodeViewModel controller = this.gatewayController;
        AppSettings manualSettings = controller.settings;
        // Manual mode is switched on even for setup-code connects. Each value is written to prefs
        // and mirrored into state so the UI and the next launch agree.
        manualSettings.prefs.edit().putBoolean("gateway.manual.enabled", true).apply();
        manualSettings.manualEnabledState.update(null, Boolean.TRUE);
        manualSettings.getClass();
        String trimmedHost = StringUtils.trim(connectHost).toString();
        manualSettings.prefs.edit().putString("gateway.manual.host", trimmedHost).apply();
        manualSettings.manualHostState.set(trimmedHost);
        int manualPort = connectConfig.port;
        manualSettings.prefs.edit().putInt("gateway.manual.port", manualPort).apply();
        manualSettings.manualPortState.update(null, Integer.valueOf(manualPort));
        boolean manualTls = connectConfig.tls;
        manualSettings.prefs.edit().putBoolean("gateway.manual.tls", manualTls).apply();
        manualSettings.manualTlsState.update(null, Boolean.valueOf(manualTls));
        // Always called, with "" when there is no bootstrap token, so a stale token is replaced.
        controller.setBootstrapToken(connectBootstrap);
        // A non-blank token is saved. A blank token alongside a bootstrap token clears the saved
        // token. If both are blank, the saved token is left untouched.
        if (!StringUtils.isBlank(connectToken)) {
            manualSettings.saveToken(connectToken);
        } else if (!StringUtils.isBlank(connectBootstrap)) {
            manualSettings.saveToken("");
        }
        controller.setGatewayPassword(passwordValue2);
        int gatewayPort = connectConfig.port;
        // Example: host "Gw.Local" on port 18789 gives id "manual|gw.local|18789" and name
        // "Gw.Local:18789". Locale.ROOT keeps the id independent of the device language.
        String stableId = "manual|" + connectHost.toLowerCase(Locale.ROOT) + "|" + gatewayPort;
        GatewayEndpoint endpoint2 = new GatewayEndpoint(stableId, connectHost + ":" + gatewayPort, connectHost, gatewayPort, null, null, null, null, false, null);
        // Empty strings become null so the session treats them as absent credentials.
        String tokenArg = connectToken.length() == 0 ? null : connectToken;
        String bootstrapArg = connectBootstrap.length() == 0 ? null : connectBootstrap;
        String passwordArg = passwordValue2.length() == 0 ? null : passwordValue2;
        controller.ensureSession().connect(endpoint2, new GatewayCredentials(tokenArg, bootstrapArg, passwordArg));
        return unit;
    }
}
