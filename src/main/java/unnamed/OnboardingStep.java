package unnamed;

/**
 * The onboarding screen's steps in order; OnboardingStepAction moves between them by ordinal.
 */
public enum OnboardingStep {
    Welcome,
    Gateway,
    Permissions,
    FinalCheck
}
