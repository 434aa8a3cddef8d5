package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One of the two collectors a voice manager starts (TalkSpeechCoroutine 1): kind 1 copies its
 * controller's listening, kind 2 its speaking, into the shared state until cancelled.
 */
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
        MutableStateFlow<Boolean> to = kind == 1 ? state.getListening() : state.getSpeaking();
        FlowCollector<Boolean> copy = (value, next) -> {
            to.setValue(value);
            return Unit.INSTANCE;
        };
        // The collection is this lambda's tail call, so it runs under the lambda's own continuation.
        return (kind == 1 ? controller.isListening() : controller.isSpeaking()).collect(copy, (Continuation) continuation);
    }
}
