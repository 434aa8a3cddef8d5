package unnamed;

/** GatewayLinks.parseLink's result: the endpoint, or the error when the URL names none. */
public class GatewayLinkParse {
    public final ParsedEndpoint endpoint;
    public final GatewayUrlError error;

    public GatewayLinkParse(ParsedEndpoint endpoint, GatewayUrlError error) {
        this.endpoint = endpoint;
        this.error = error;
    }
}
