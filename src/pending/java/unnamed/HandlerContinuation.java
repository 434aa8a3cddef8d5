/*
 * Continuation that stores the resumed value and calls DefaultHandler.handle again with itself as
 * the continuation and null as the first argument, after setting the sign bit of label.
 */
package unnamed;

import org.json.JSONException;

public final class HandlerContinuation extends BaseContinuation {
    public int label;
    public final DefaultHandler owner;
    public Object result;

    public HandlerContinuation(DefaultHandler defaultHandler, BaseContinuation continuation) {
        super(continuation);
        this.owner = defaultHandler;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
