/*
 * Adapts a handler to a suspend consumer by calling it with the continuation first and the value
 * second.
 */
package unnamed;

public final class SuspendAdapter implements SuspendConsumer {
    public final AsyncHandler handler;

    public SuspendAdapter(HandlerBlock handlerBlock) {
        this.handler = handlerBlock;
    }

    @Override // unnamed.SuspendConsumer
    public final Object invoke(Object value, Continuation continuation) {
        Object result = this.handler.handle(continuation, value);
        // Passes the suspension marker through so the caller suspends; any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
