/*
 * Forwards each call to GatewayLinks. parse wraps the link result in a GatewayUrlResult, and
 * describeError casts the source to InputSource.
 */
package unnamed;

/** GatewayLinks under the names the onboarding's Connect handler calls. */
public final class GatewayUrls {
    private GatewayUrls() {
    }

    public static GatewayUrlResult parse(String url) {
        return new GatewayUrlResult(GatewayLinks.parseLink(url));
    }

    public static GatewaySetupCode parseSetupCode(String code) {
        return GatewayLinks.parseSetupCode(code);
    }

    public static String describeError(GatewayUrlError error, GatewayUrlSource source) {
        return GatewayLinks.errorMessage(error, (InputSource) source);
    }
}
