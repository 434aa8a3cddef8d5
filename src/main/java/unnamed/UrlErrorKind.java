package unnamed;

/** A gateway URL error as the onboarding's Continue handler names it; GatewayUrlError implements it. */
public interface UrlErrorKind {
    UrlErrorKind INVALID_URL = GatewayUrlError.INVALID_URL;
}
