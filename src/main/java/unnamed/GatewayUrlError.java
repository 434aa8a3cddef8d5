package unnamed;

/** Why a gateway URL names no endpoint. */
public enum GatewayUrlError implements ErrorCode, UrlErrorKind {
    INVALID_URL
}
