package unnamed;

/** InputSource as the onboarding's Connect handler names it; InputSource implements it. */
public interface GatewayUrlSource {
    GatewayUrlSource MANUAL = InputSource.MANUAL;
}
