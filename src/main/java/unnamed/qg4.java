package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda as the talk and web tasks extend it: q is create (continuation first), t
 * is invokeSuspend and h the lambda's invoke, which gets the scope as ir0 and the continuation as
 * rp0.
 */
public abstract class qg4 extends SuspendLambda implements rp0 {
    protected qg4(int arity, rp0 completion) {
        super(arity, completion);
    }

    public abstract Object h(Object scope, Object continuation);

    public abstract rp0 q(rp0 continuation, Object value);

    public abstract Object t(Object result);

    public Object invoke(Object scope, Object continuation) {
        return zw4.real(h(Wrap.of(ir0.class, scope), Wrap.of(rp0.class, continuation)));
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return q(Wrap.of(rp0.class, completion), Wrap.of(ir0.class, value));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return zw4.real(t(result));
    }
}
