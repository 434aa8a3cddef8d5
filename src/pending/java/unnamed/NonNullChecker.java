/*
 * Returns its argument unchanged once ResultChecks.requireNonNull accepts it; the continuation
 * goes to the base class.
 */
package unnamed;

public final class NonNullChecker extends TransformBase {

    @Override
    public final Object check(Object obj) {
        ResultChecks.requireNonNull(obj);
        return obj;
    }

    public NonNullChecker(ContinuationRef continuation) {
        super(continuation);
    }
}
