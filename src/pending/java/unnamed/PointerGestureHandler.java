/*
 * Pointer input handler that runs a gesture inside a coroutine scope, combining a start block
 * built from scope, onDragStart and pointerFilter with an end callback built from onDragEnd.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final LaunchScope scope;
    public final ValueState onDragStart;
    public final PointerFilter pointerFilter;
    public final ValueState onDragEnd;

    public PointerGestureHandler(LaunchScope scope, ValueState onDragStart, PointerFilter pointerFilter, ValueState onDragEnd) {
        this.scope = scope;
        this.onDragStart = onDragStart;
        this.pointerFilter = pointerFilter;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, SuspendContinuation continuation) {
        PointerGestureBlock pointerGestureBlock = new PointerGestureBlock(this.scope, this.onDragStart, this.pointerFilter, null);
        DragEndCallback dragEndCallback = new DragEndCallback(this.onDragEnd, 27);
        GestureCallback noOpCallback = Defaults.INSTANCE;
        ScopeWrapper scopeWrapper = new ScopeWrapper(pointerScope);
        // coroutineScope either finishes with a value or returns the suspended marker; a finished
        // value is replaced by Unit, so invoke returns Unit or the marker and never the inner
        // result.
        Object result = ScopeRunner.coroutineScope(new DownloadTask(pointerScope, pointerGestureBlock, dragEndCallback, scopeWrapper, null, 8), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineMarker coroutineSingletons = CoroutineMarker.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}
