@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

// The library bodies moved out of the pending SwitchingSuspendLambda; no job reaches them: 2
// (datastore SharedPreferencesMigration cleanup of migrated keys) and 6, the else branch (CameraX
// camera-pipe setTorchOnAsync).
class SwitchingSuspendLambda(val arg: Any?, continuation: Continuation<Any?>?, val caseIndex: Int) :
    SuspendLambda(1, continuation), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            2 -> SwitchingSuspendLambda(arg as q64, continuation, 2).invokeSuspend(Result.success(Unit))
            else -> SwitchingSuspendLambda(arg as iz4, continuation, 6).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            2 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val q64Local: q64 = arg as q64
                    label = 1
                    val edit = q64Local.e.value.edit()
                    val keys = q64Local.f
                    // A null key set means every entry is removed, not just the migrated ones.
                    if (keys == null) {
                        edit.clear()
                    } else {
                        for (string in keys as Set<String>) {
                            edit.remove(string)
                        }
                    }
                    // commit writes synchronously, so the emptiness check below sees the result of
                    // these removals.
                    if (edit.commit()) {
                        if (q64Local.e.value.getAll().isEmpty()) {
                            q64Local.c?.let { o64.a(it, q64Local.d) }
                        }
                        // Clean the string set after deleting the keys.
                        keys?.clear()
                        return Unit
                    } else {
                        b01.g("Unable to delete migrated keys from SharedPreferences.")
                        return null
                    }
                }
                1 -> result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                try {
                    val session: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            if (wp5.f("CXCP", Log.DEBUG)) {
                                Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
                            }
                            val iz4Local: iz4 = arg as iz4
                            // A CancellationException thrown while acquiring the session is logged
                            // and answered with iz4.l_2 rather than rethrown.
                            val sessionScope = iz4Local.c.a()
                            label = 1
                            session = sessionScope.e(this)
                            if (session === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> session = result.getOrThrow()
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The acquired session is closed after use
                    return (session as AutoCloseable).use { (it as u50).j() }
                } catch (cancellationException: CancellationException) {
                    if (wp5.f("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", cancellationException)
                    }
                    return (iz4.l_2)
                }
            }
        }
    }
}
