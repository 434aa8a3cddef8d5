/*
 * Handles resumption for SuspendRunner.run. t stores the incoming value in result, sets the sign
 * bit of label, and calls run again with null and this continuation, returning whatever run
 * returns.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceContinuation extends tp0 {
    public Iterator iterator;
    public SequenceEntry current;
    public Object result;
    public int label;
    public final SuspendRunner runner;

    public SequenceContinuation(SuspendRunner suspendRunner, tp0 continuation) {
        super(continuation);
        this.runner = suspendRunner;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.runner.run(null, this);
    }
}
