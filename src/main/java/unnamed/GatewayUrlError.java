package unnamed;

/** Why a gateway URL names no endpoint. */
public enum GatewayUrlError implements ErrorCode {
    INVALID_URL
}
