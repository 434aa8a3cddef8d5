package unnamed;

/** The gateway form's name for SetupMode, which implements it; the constants are SetupMode's. */
public interface ConnectionMethod {
    ConnectionMethod SetupCode = SetupMode.SetupCode;
    ConnectionMethod Manual = SetupMode.Manual;
}
