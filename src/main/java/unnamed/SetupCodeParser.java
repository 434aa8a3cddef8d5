/*
 * Static pass-throughs to GatewayLinks. validate wraps the parse result in a SetupResult and
 * message casts its arguments, while the other methods forward theirs unchanged.
 */
package unnamed;

/** GatewayLinks under the names the onboarding's Continue handler calls. */
public final class SetupCodeParser {
    private SetupCodeParser() {
    }

    public static GatewaySetupCode parse(String code) {
        return GatewayLinks.parseSetupCode(code);
    }

    public static SetupResult validate(String url) {
        return new SetupResult(GatewayLinks.parseLink(url));
    }

    public static String message(UrlErrorKind error, SetupKind source) {
        // Throws ClassCastException unless error is an ErrorCode and source is an InputSource.
        return GatewayLinks.errorMessage((ErrorCode) error, (InputSource) source);
    }

    public static String buildUrl(String host, String port, Boolean tls) {
        return GatewayLinks.resolveUrl(host, port, tls);
    }
}
