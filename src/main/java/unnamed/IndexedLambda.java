package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 13: a chat message's id, the chat list's key for it. */
public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message) {
        return ((ChatMessage) message).getId();
    }
}
