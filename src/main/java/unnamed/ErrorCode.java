package unnamed;

/** A gateway URL error as the connect action names it; GatewayUrlError implements it. */
public interface ErrorCode {
    ErrorCode INVALID_URL = GatewayUrlError.INVALID_URL;
}
