package unnamed;

/** ParsedEndpoint as the onboarding's Connect handler names it (GatewayUrlResult.address). */
public final class GatewayAddress extends ParsedEndpoint {
    public GatewayAddress(ParsedEndpoint endpoint) {
        super(endpoint.url, endpoint.host, endpoint.port, endpoint.tls);
    }
}
