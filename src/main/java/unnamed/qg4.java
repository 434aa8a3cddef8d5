package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin's SuspendLambda as the Java code extends it under this name: q is create (continuation
 * first), t is invokeSuspend and h the lambda's invoke, which gets a scope as ir0 and the
 * continuation as rp0.
 */
public abstract class qg4 extends SuspendLambda implements rp0 {
    protected qg4(int arity, rp0 completion) {
        super(arity, completion);
    }

    public abstract Object h(Object receiver, Object continuation);

    public abstract rp0 q(rp0 continuation, Object value);

    public abstract Object t(Object result);

    public Object invoke(Object receiver, Object continuation) {
        return h(scope(receiver), Wrap.of(rp0.class, continuation));
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return q(Wrap.of(rp0.class, completion), scope(value));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    private static Object scope(Object value) {
        return value instanceof CoroutineScope ? Wrap.of(ir0.class, value) : value;
    }
}
