package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda as the Java code extends it under this name: h invokes it, q creates it
 * with the completion first, t runs its body.
 */
public abstract class qg4 extends SuspendLambda implements rp0 {
    protected qg4(int arity, rp0 completion) {
        super(arity, completion);
    }

    public abstract Object h(Object receiver, Object completion);

    public abstract rp0 q(rp0 completion, Object receiver);

    public abstract Object t(Object result);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return q(Wrap.of(rp0.class, completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }
}
