package unnamed;

/** InputSource as the onboarding's Continue handler names it; InputSource implements it. */
public interface SetupKind {
    SetupKind SETUP_CODE = InputSource.SETUP_CODE;
    SetupKind MANUAL = InputSource.MANUAL;
}
