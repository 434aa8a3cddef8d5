package unnamed;

/** Where a gateway URL came from, which decides how an error about it is worded. */
public enum InputSource {
    SETUP_CODE,
    MANUAL
}
