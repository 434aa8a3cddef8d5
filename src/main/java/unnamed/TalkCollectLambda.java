package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** One of the two collectors talk mode starts (kinds 1 and 2), following its controller's state. */
public final class TalkCollectLambda implements Function2 {
    public final TalkController controller;
    public final TalkStateFlow state;
    public final int kind;

    public TalkCollectLambda(TalkController controller, TalkStateFlow state, Continuation continuation, int kind) {
        this.controller = controller;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
