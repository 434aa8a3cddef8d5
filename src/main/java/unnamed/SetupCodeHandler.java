/*
 * Handles the onboarding action that turns either a pasted setup code or a manually entered host,
 * port and TLS choice into a gateway URL, then moves the onboarding step to Permissions. Inputs
 * and outputs are MutableState holders supplied by the caller. Any failure writes a message into
 * the error state and returns before the step changes. The setup-code path also disconnects the
 * current session and pushes token, bootstrap token and password into the view model and its
 * settings. The manual path only sets the URL and clears the bootstrap token.
 */
package unnamed;

import kotlin.Unit;

public final class SetupCodeHandler implements MainAction {
    public final NodeViewModel viewModel;
    public final MutableState mode;
    public final MutableState setupCode;
    public final MutableState error;
    public final MutableState gatewayUrl;
    public final MutableState password;
    public final MutableState manualHost;
    public final MutableState manualPort;
    public final MutableState manualTls;
    public final MutableState step;

    public SetupCodeHandler(NodeViewModel nodeViewModel, MutableState mode, MutableState setupCode, MutableState error, MutableState gatewayUrl, MutableState password, MutableState manualHost, MutableState manualPort, MutableState manualTls, MutableState step) {
        this.viewModel = nodeViewModel;
        this.mode = mode;
        this.setupCode = setupCode;
        this.error = error;
        this.gatewayUrl = gatewayUrl;
        this.password = password;
        this.manualHost = manualHost;
        this.manualPort = manualPort;
        this.manualTls = manualTls;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        SetupMode currentMode = (SetupMode) this.mode.getValue();
        // INVALID_URL is the fallback error kind, used when validation fails without naming a
        // specific error.
        UrlErrorKind errorKind = UrlErrorKind.INVALID_URL;
        NodeViewModel nodeViewModel = this.viewModel;
        MutableState errorState = this.error;
        MutableState urlState = this.gatewayUrl;
        Unit unit = Unit.INSTANCE;
        if (currentMode == SetupMode.SetupCode) {
            // A null parse result means the text is not a usable setup code, so the user is
            // pointed to scanning or Advanced setup.
            GatewaySetupCode gatewaySetupCode = SetupCodeParser.parse((String) this.setupCode.getValue());
            if (gatewaySetupCode == null) {
                errorState.setValue("Scan QR code first, or use Advanced setup.");
                return unit;
            }
            String url = gatewaySetupCode.url;
            String bootstrapToken = gatewaySetupCode.bootstrapToken;
            SetupResult result = SetupCodeParser.validate(url);
            // A null endpoint means validation failed; the validator's error kind, or INVALID_URL
            // if it gave none, becomes a setup-code message.
            if (result.endpoint == null) {
                UrlErrorKind resultError = result.error;
                errorState.setValue(SetupCodeParser.message(resultError != null ? resultError : errorKind, SetupKind.SETUP_CODE));
                return unit;
            }
            GatewaySession session = nodeViewModel.session();
            AppSettings settings = nodeViewModel.settings;
            // The current session is disconnected before the new URL and credentials are stored.
            session.disconnect();
            urlState.setValue(url);
            nodeViewModel.setBootstrapToken(bootstrapToken == null ? "" : bootstrapToken);
            String token = gatewaySetupCode.token;
            String trimmedToken = StringUtils.trim(token == null ? "" : token).toString();
            String setupPassword = gatewaySetupCode.password;
            String trimmedPassword = StringUtils.trim(setupPassword == null ? "" : setupPassword).toString();
            // A token that is non-empty after trimming replaces the stored one; for example, " abc
            // " is stored as "abc". With no token but a non-blank bootstrap token, the stored
            // token is cleared instead. With neither, settings keep their old token.
            if (trimmedToken.length() > 0) {
                settings.setToken(trimmedToken);
            } else if (bootstrapToken != null && !StringUtils.isBlank(bootstrapToken)) {
                settings.setToken("");
            }
            // The trimmed password always goes into the local password state. The view model's
            // password is cleared only when the code has no password but carries a non-blank
            // bootstrap token; otherwise it is left unchanged.
            this.password.setValue(trimmedPassword);
            if (trimmedPassword.length() == 0 && bootstrapToken != null && !StringUtils.isBlank(bootstrapToken)) {
                nodeViewModel.setPassword("");
            }
        } else {
            // buildUrl may return null; validation is then skipped and the INVALID_URL message for
            // manual setup is shown.
            String manualUrl = SetupCodeParser.buildUrl((String) this.manualHost.getValue(), (String) this.manualPort.getValue(), (Boolean) this.manualTls.getValue());
            SetupResult result = manualUrl != null ? SetupCodeParser.validate(manualUrl) : null;
            if ((result != null ? result.endpoint : null) == null) {
                if (result != null) {
                    UrlErrorKind resultError = result.error;
                    if (resultError != null) {
                        errorKind = resultError;
                    }
                }
                errorState.setValue(SetupCodeParser.message(errorKind, SetupKind.MANUAL));
                return unit;
            }
            // The validated endpoint's URL is stored, not the raw built string, and any bootstrap
            // token left over from an earlier setup code is cleared.
            urlState.setValue(result.endpoint.url);
            nodeViewModel.setBootstrapToken("");
        }
        // Reached only after one of the two paths succeeded.
        this.step.setValue(OnboardingStep.Permissions);
        return unit;
    }
}
