package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Gates on a SharedPreferences file: [shouldRun] is true only when [predicate] accepts
 * the input and the prefs hold one of [keys] — or anything at all for the "any key" set.
 */
class PrefsKeyGate(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    predicate: InstallTask,
    private val listener: PrefsListener,
) {
    /**
     * Lazy, so the prefs file is opened only on the first shouldRun that gets past the predicate.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }
    private val predicate: InstallTask = predicate

    // The "any key" sentinel is normalized to null here, so the check then asks whether
    // the prefs hold anything at all.
    private val keys: Set<String>? =
        if (keys === EmptyKeys.EMPTY) null else keys.toSet()

    suspend fun shouldRun(o: Any?): Boolean {
        // When the predicate rejects, the prefs are never read.
        if (!predicate.check(o)) return false
        val pick = keys
        val p = prefs
        // An empty set other than the sentinel instance is copied as is, and any() on it is always
        // false.
        return if (pick == null) p.all.isNotEmpty() else pick.any(p::contains)
    }
}
