/*
 * Duration rule that ignores its three vectors and multiplies the sum of cycle and frame counts by
 * 1,000,000; counts of 2 and 3 give 5,000,000.
 */
package unnamed;

public interface FrameTimingSpec extends DurationSpec {
    int getCycleCount();

    int getFrameCount();

    @Override // unnamed.DurationSpec
    public default long computeDuration(VectorValue first, VectorValue second, VectorValue third) {
        return (getCycleCount() + getFrameCount()) * 1000000L;
    }
}
