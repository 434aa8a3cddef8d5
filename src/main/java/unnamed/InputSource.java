package unnamed;

/** Where a gateway URL came from, which decides how an error about it is worded. */
public enum InputSource implements SetupKind, GatewayUrlSource {
    SETUP_CODE,
    MANUAL
}
