package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/** The hosted JavaScript runtime used by the JarvisScript path. */
object JarvisScriptRunner {

    @Volatile @JvmField var engine: ScriptEngine? = null

    /**
     * One evaluation at a time; the next call queues behind the one already
     * in progress.
     */
    private val runLock = Mutex()

    /** Name of the script engine in use, or "none" when it is not available. */
    fun engineName(): String =
        if (runCatching { ScriptEngine.isSupported() }.getOrDefault(false)) "javascriptengine"
        else "none"

    /**
     * Evaluate `js` on the IO dispatcher and return the string it produces.
     *
     * This holds `runLock` until the evaluation has ended, not until it has
     * been queued, so only one evaluation is live at a time.
     */
    suspend fun evaluateScript(context: Context, js: String): String =
        runLock.withLock {
            withContext(Dispatchers.IO) {
                WebViewJsTask(context, js).evaluate()
            }
        }

    /**
     * Run the pack's script for [event] and, if [dispatch] is set, perform
     * every verb call it names. Returns a trace of the event, the pack
     * version, whether the script handled it and each call's result.
     */
    suspend fun dispatchEvent(
        context: Context,
        pack: File?,
        event: String,
        meta: JsonObject,
        dispatch: Boolean,
    ): JsonObject {
        val app = context.applicationContext
        val manifest = if (pack != null) {
            PackJson.json.decodeFromString(
                PackManifest.serializer(),
                File(pack, "manifest.json").readText(Charsets.UTF_8)
            )
        } else {
            app.assets.open("pack/manifest.json")
                .use {
                    PackJson.json.decodeFromString(
                        PackManifest.serializer(),
                        String(it.readBytes(), Charsets.UTF_8)
                    )
                }
        }

        // Merge the event and a phone-state snapshot, sourced from
        // PowerManager and KeyguardManager, into `meta`.
        val pm = app.getSystemService(PowerManager::class.java)
        val km = app.getSystemService(KeyguardManager::class.java)
        // A missing system service reads as not interactive and not locked.
        val interactive = pm?.isInteractive ?: false
        val locked = km?.isKeyguardLocked ?: false
        val phone = mapOf(
            "interactive" to JsonPrimitive(interactive),
            "locked" to JsonPrimitive(locked),
            "foreground" to JsonPrimitive(AppGlobals.inForeground),
        )
        val envelope = mapOf(
            "event" to JsonPrimitive(event),
            "phone" to JsonObject(phone))
        // Map plus lets later pairs win, so the "event" and "phone" keys here replace any of the
        // same name already in meta.
        val callEnvelope = JsonObject(meta + envelope)

        val prelude = app.assets.open("jarvis-script/prelude.js")
            .use { String(it.readBytes(), Charsets.UTF_8) }
        // manifest.script is resolved inside the pack directory, or under "pack/" in assets.
        val script = if (pack != null) {
            File(pack, manifest.script).readText(Charsets.UTF_8)
        } else {
            app.assets.open("pack/" + manifest.script)
                .use { String(it.readBytes(), Charsets.UTF_8) }

        }
        // JsonPrimitive and JsonObject print as JSON literals, so the event is quoted and escaped
        // and the envelope is a valid JS object. The "\n;\n" separators keep a script with no
        // trailing semicolon, or one ending in a line comment, from running into the next part.
        val js = prelude + "\n;\n" + script + "\n;\n__jarvisRun(" +
            JsonPrimitive(event) + ", " + callEnvelope + ");\n"

        val raw = evaluateScript(app, js)

        // Output that is not JSON throws here, and JSON that is not an object throws on the next
        // line; neither returns a trace.
        val parsed = Json.parseToJsonElement(raw)
        if (parsed !is JsonObject) {
            error("script returned no object")
        }

        val handled = (parsed["handled"] as? JsonPrimitive)?.booleanOrNull ?: false
        val rawCalls = (parsed["calls"] as? JsonArray) ?: emptyList()

        // Keep only the verb + args of each layer-1 verb the script names,
        // and at most 20 of them.
        val calls = rawCalls.mapNotNull { rc ->
            val o = rc as? JsonObject ?: return@mapNotNull null
            // A non-string verb, even a number, is skipped.
            val verb = (o["verb"] as? JsonPrimitive)
                ?.takeIf { it.isString }?.contentOrNull
                ?: return@mapNotNull null
            // A missing or non-object args becomes {}.
            val args = (o["args"] as? JsonObject) ?: JsonObject(emptyMap())
            if (verb !in VerbDispatcher.verbs) return@mapNotNull null
            CallMessage(args, verb)
        }.take(20)
        // This counts calls lost to both filters and to the cap. For example, 25 raw calls with 22
        // valid keep 20, so dropped is 5.
        val dropped = rawCalls.size - calls.size
        if (dropped > 0) {
            Log.w("JarvisScript", "$event: dropped $dropped call(s) that are not layer-1 verbs")
        }

        // Calls run in script order. A throwing verb becomes an {"error": …} result and the rest
        // still run.
        val perCall = calls.map { c ->
            val res = if (!dispatch) JsonPrimitive("not run")
            else runCatching { VerbDispatcher.dispatch(app, c.verb, c.args) }
                .getOrElse { JsonObject(mapOf("error" to JsonPrimitive(it.message ?: it.javaClass.simpleName))) }
            JsonObject(mapOf(
                "verb" to JsonPrimitive(c.verb),
                "result" to res))
        }

        // Keys stay in insertion order.
        return JsonObject(linkedMapOf(
            "event" to JsonPrimitive(event),
            "pack" to JsonPrimitive(manifest.version),
            "handled" to JsonPrimitive(handled),
            "calls" to JsonArray(perCall))
            )
    }
}
