package unnamed;


/**
 * The library cases moved out of the pending StateValueSupplier; no job reaches them: 15 and 16, the
 * compose foundation lazy-list item provider lambdas.
 */
public final class StateValueSupplier implements qk1 {
    @Override
    public final Object a() {
        switch (mSelector) {
            case 15:
                // Calls the stored qk1 on every invocation; the result is not kept.
                return (ng2) ((qk1) mutableState.getValue()).a();
            case 16:
                return new mg2((sk1) mutableState.getValue());
        }
    }
}
