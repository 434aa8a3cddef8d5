/*
 * Zero-argument callback that rewrites an onboarding step held in shared mutable state; the
 * selector fixed at construction picks one of two transitions, and permissionsFirst decides where
 * each one lands.
 */
package unnamed;

import kotlin.Unit;

public final class OnboardingStepAction implements qk1 {
    public final int selector;
    public final boolean permissionsFirst;
    public final MutableState stepState;

    public OnboardingStepAction(boolean z, MutableState mutableState, int i) {
        this.selector = i;
        this.permissionsFirst = z;
        this.stepState = mutableState;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        OnboardingStep onboardingStep = OnboardingStep.Gateway;
        OnboardingStep onboardingStep2 = OnboardingStep.Permissions;
        MutableState mutableState = this.stepState;
        boolean z = this.permissionsFirst;
        // Selector 0 jumps to Permissions when permissionsFirst is set, otherwise to Gateway.
        switch (this.selector) {
            case 0:
                mutableState.setValue(z ? onboardingStep2 : onboardingStep);
                return unit;
            default:
                // Other selectors map the current step's ordinal: 0 or 1 give Welcome, 2 gives
                // Welcome with permissionsFirst and Gateway without, and 3 gives Permissions; any
                // higher ordinal is treated as unreachable.
                int ordinal2 = ((OnboardingStep) mutableState.getValue()).ordinal();
                OnboardingStep onboardingStep3 = OnboardingStep.Welcome;
                if (ordinal2 != 0 && ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        if (z) {
                            onboardingStep = onboardingStep3;
                        }
                    } else {
                        if (ordinal2 != 3) {
                            Errors.unreachable();
                            return null;
                        }
                        onboardingStep = onboardingStep2;
                    }
                } else {
                    onboardingStep = onboardingStep3;
                }
                mutableState.setValue(onboardingStep);
                return unit;
        }
    }
}
