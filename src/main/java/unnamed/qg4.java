package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda as the Java code extends it under this name: q is create (continuation
 * first), t is invokeSuspend and h the lambda's invoke.
 */
public abstract class qg4 extends SuspendLambda {
    protected qg4(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object h(Object receiver, Object continuation);

    public abstract Continuation q(Continuation continuation, Object value);

    public abstract Object t(Object result);

    public Object invoke(Object receiver, Object continuation) {
        return h(receiver, continuation);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return q(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}
