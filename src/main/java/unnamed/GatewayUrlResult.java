package unnamed;

/** GatewayLinkParse as the onboarding's Connect handler reads it: the endpoint is its address. */
public final class GatewayUrlResult extends GatewayLinkParse {
    public final GatewayAddress address;

    public GatewayUrlResult(GatewayLinkParse parse) {
        super(parse.endpoint, parse.error);
        this.address = parse.endpoint == null ? null : new GatewayAddress(parse.endpoint);
    }
}
