package unnamed;

/** Why a gateway URL names no endpoint. */
public enum GatewayUrlError {
    INVALID_URL
}
