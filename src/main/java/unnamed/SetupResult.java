package unnamed;

/** GatewayLinkParse as the onboarding's Continue handler names it (SetupCodeParser.validate). */
public final class SetupResult extends GatewayLinkParse {
    public SetupResult(GatewayLinkParse parse) {
        super(parse.endpoint, parse.error);
    }
}
