/*
 * Runs one of several coroutine bodies over arg, chosen by caseIndex, as a hand-written suspend
 * lambda. invoke treats its parameter as the caller's continuation, builds a new instance bound to
 * it, and starts invokeSuspend with a successful Unit. invokeSuspend is a state machine: label
 * stores the next step before any call that may suspend, and COROUTINE_SUSPENDED is passed
 * straight back. A later resume enters again with the callee's result and the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda shared by several call sites; caseIndex selects the body that runs
class SwitchingSuspendLambda(val arg: Any?, continuation: Continuation<Any?>?, val caseIndex: Int) :
    SuspendLambda(1, continuation), (Any?) -> Any? {
    /**
     * label is 0 before the first run, and a case sets it just before a call that may suspend. A
     * resume with a label the case does not handle throws.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Each call gets a new instance, so its label starts at 0 and it shares no step state with
        // this one.
        val continuation: Continuation<Any?> = p as Continuation<Any?>
        return when (caseIndex) {
            0 -> SwitchingSuspendLambda(arg as k20, continuation, 0).invokeSuspend(Result.success(Unit))
            1 -> SwitchingSuspendLambda(arg as ac0, continuation, 1).invokeSuspend(Result.success(Unit))
            3 -> SwitchingSuspendLambda(arg as av0, continuation, 3).invokeSuspend(Result.success(Unit))
            4 -> SwitchingSuspendLambda(arg as s14, continuation, 4).invokeSuspend(Result.success(Unit))
            5 -> SwitchingSuspendLambda(arg as fo4, continuation, 5).invokeSuspend(Result.success(Unit))
            // Bodies 2 and 6 (the else branch) are library code no job reaches: src/unused/java/unnamed/SwitchingSuspendLambda.kt.
            else -> throw IllegalStateException("SwitchingSuspendLambda case $caseIndex")
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    label = 1
                    if ((arg as k20).l_2.s(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This branch runs on resume after s; the resumed value is dropped and the body
                // completes with Unit.
                1 -> result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            1 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val ac0Local: ac0 = arg as ac0
                    label = 1
                    // The result of i is returned as it is, either a value or COROUTINE_SUSPENDED.
                    // On resume at label 1, the resumed value becomes the result. Case 3 follows
                    // the same pattern with j.
                    return (ac0Local.i(this))
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            // Bodies 2 and 6 are in src/unused/java/unnamed/SwitchingSuspendLambda.kt.
            3 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val av0Local: av0 = arg as av0
                    label = 1
                    return (av0Local.j(this))
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            4 -> {
                val s14Local: s14 = arg as s14
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // If d returns no pair, or there is no callback w, the body ends at once
                        // with Unit and does not suspend.
                        val pair = s14Local.d()
                        if (pair != null) {
                            val text = pair.U
                            val range = pair.V.a
                            val callback = s14Local.w
                            if (callback != null) {
                                label = 1
                                if (callback.c(text, range, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val fo4Local: fo4 = arg as fo4
                // This case can suspend at two points: label 1 after s, and label 2 after the
                // callback. A resume at 1 falls through to the pair step below; a resume at 2 only
                // finishes.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (fo4Local.s(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        // A becomes true only when the body completes normally; a failure rethrown
                        // by getOrThrow leaves it unset.
                        fo4Local.A = true
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val pair = fo4.a(fo4Local)
                if (pair != null) {
                    val text = pair.U
                    val range = pair.V.a
                    val callback = fo4Local.i
                    if (callback != null) {
                        label = 2
                        if (callback.c(text, range, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                fo4Local.A = true
                return Unit
            }
        }
        return Unit
    }
}
