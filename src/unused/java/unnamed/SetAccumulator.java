/*
 * When state.a holds a Set, a wraps it in an fe3 and stores that in the map at state.i, creating
 * the map on first use, under the key from container slot 0. It then hands an nm1 built from it to
 * state.e. With no set, a does nothing.
 */
package unnamed;

import java.util.Set;

public final class SetAccumulator extends w83 {
    public static final SetAccumulator instance = new SetAccumulator(0, 1, 1);

    public SetAccumulator(int inputs, int outputs, int components) {
        super(inputs, outputs, components);
    }

    @Override
    public final void a(gw container, yl output, e84 collector, zt0 state, x83 options) {
        zo3 dimensionKey = (zo3) container.d(0);
        Set timeSeries = (Set) state.a;
        if (timeSeries == null) {
            return;
        }
        fe3 wrappedTimeSeries = new fe3(timeSeries);
        ny2 indexMap = (ny2) state.i;
        if (indexMap == null) {
            indexMap = new ny2();
            state.i = indexMap;
        }
        indexMap.m(dimensionKey, wrappedTimeSeries);
        ((yy2) state.e).b(new nm1(wrappedTimeSeries, -1));
    }
}
