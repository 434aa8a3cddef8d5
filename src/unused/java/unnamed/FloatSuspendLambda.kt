/*
 * Implements a two-argument suspend function as a resumable state machine. invoke builds a fresh
 * instance through create and runs invokeSuspend, which uses label to tell a first start from a
 * resumption after suspending. Variant 0 makes one FloatAnimator.animateTo call toward value with
 * the captured MotionSpec. Variant 1 keeps emitting FloatSampleRecord objects through the flow for
 * its coroutine context while its SampleHolder stays active.
 */
package unnamed

import unnamed.AnimationHolder
import unnamed.BinaryFunction
import unnamed.Continuation
import unnamed.CoroutineScopeKt
import unnamed.CoroutineSingletons
import unnamed.FloatAnimator
import unnamed.FloatSampleRecord
import unnamed.FlowBuilder
import unnamed.FrameScale
import unnamed.MotionSpec
import unnamed.ResultKt
import unnamed.SampleCallback
import unnamed.SampleHolder
import unnamed.SuspendLambda
import unnamed.Unit

// Two suspend lambdas sharing one class; [variant] selects which body runs.
class FloatSuspendLambda : SuspendLambda, BinaryFunction {

    /**
     * 0 means not started and 1 means suspended at the single suspension point. Any other value on
     * resume throws.
     */
    var label: Int = 0

    val variant: Int

    /**
     * Holds the AnimationHolder in variant 0. In variant 1 it holds the SampleHolder passed to
     * create, kept across suspensions.
     */
    var state: Any? = null

    /**
     * Holds the animation target in variant 0. In variant 1 it stores the loop's float before each
     * emit so the value survives a resumption.
     */
    var value: Float = 0f

    val captured: Any?

    constructor(holder: AnimationHolder, value: Float, spec: MotionSpec, completion: Continuation) : super(2, completion) {
        variant = 0
        state = holder
        this.value = value
        captured = spec
    }

    constructor(callback: SampleCallback, completion: Continuation) : super(2, completion) {
        variant = 1
        captured = callback
    }

    /**
     * Each call runs a fresh copy built by create, so this receiver's label and fields are never
     * advanced. Both variants take this same path.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val done = Unit.INSTANCE
        val scope = first as SampleHolder
        val completion = second as Continuation
        return when (variant) {
            0 -> (create(completion, scope) as FloatSuspendLambda).invokeSuspend(done)
            else -> (create(completion, scope) as FloatSuspendLambda).invokeSuspend(done)
        }
    }

    override fun create(completion: Continuation, argument: Any?): Continuation {
        return when (variant) {
            0 -> FloatSuspendLambda(state as AnimationHolder, value, captured as MotionSpec, completion)
            else -> {
                val lambda = FloatSuspendLambda(captured as SampleCallback, completion)
                // Variant 1 keeps the invoke argument, its SampleHolder scope, in state. Variant 0
                // ignores the argument.
                lambda.state = argument
                lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit.INSTANCE
        val captured = this.captured
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (variant) {
            0 -> {
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val animator = (state as AnimationHolder).animator as FloatAnimator
                    val target: Float = value
                    val spec = captured as MotionSpec
                    // label is set before the call so that a later resumption lands in the label 1
                    // branch. That branch only rethrows a failure and returns Unit.
                    label = 1
                    if (FloatAnimator.animateTo(animator, target, spec, null, this, 12) === coroutineSuspended) {
                        outcome = coroutineSuspended
                    }
                }
                return outcome
            }
            else -> {
                val currentLabel = label
                var previous: Float
                var collector: SampleHolder
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restores the loop variables saved before the emit that suspended.
                    previous = value
                    collector = state as SampleHolder
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    collector = state as SampleHolder
                    // The float is read once from the scope's context, and every record in the
                    // loop is built from it.
                    previous = FrameScale.of(collector.currentContext())
                }
                // Fields are saved before each emit so a resumption can re-enter the loop. If emit
                // does not suspend, the loop goes straight to its next pass, and it returns Unit
                // once the scope is inactive.
                while (CoroutineScopeKt.isActive(collector)) {
                    val record = FloatSampleRecord(captured as SampleCallback, previous)
                    state = collector
                    value = previous
                    label = 1
                    val callContext = context
                    if (FlowBuilder.forContext(callContext).emit(record, this) === coroutineSuspended) {
                        outcome = coroutineSuspended
                        break
                    }
                }
                return outcome
            }
        }
    }
}
