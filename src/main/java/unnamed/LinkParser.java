package unnamed;

/** The gateway link parser's type as the connect action names it; GatewayLinks implements it. */
public interface LinkParser {
}
