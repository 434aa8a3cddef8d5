package unnamed

import ai.openclaw.app.NodeApp
import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64

/**
 * Fetches, verifies and installs signed packs from the door into `filesDir/pack`.
 *
 * Flow:
 *
 *  1. `GET <door>/door/app/pack.json` → signed metadata ([PackInfo]).
 *  2. compare its `version` to the active install — if not newer, "up to date"; a
 *     version that failed before is skipped.
 *  3. download the bundle off the main thread.
 *  4. hand the metadata + the bundle to [PackStore.installPack].
 *  5. report the outcome INTO the door (`/door/app/pack-installed`, [reportInstalled]).
 *     Best-effort: a failed report never undoes an install.
 *
 * The factory `pack/voice-fx.json` shipped in the APK stays the fallback for the voice settings.
 */
object VoiceFxPackManager {
    private const val TAG = "JarvisPack"

    private const val PACK_META_PATH = "/door/app/pack.json"

    /** The release public key, base64 of 32 bytes. */
    private const val PACK_PUBKEY_B64 = "uP63dTqQPH9bSUhJlMmyjyMAViQncNfj8pkyGQI2Hnw="

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Held around [PackStore.installPack]. */
    private val installLock = Mutex()

    /** Held for a whole [runCheck]. */
    private val checkLock = Mutex()

    /** Sends the engine's "start" event for [file], unless no engine is configured. */
    @JvmStatic
    suspend fun platformStartEngine(context: Context, file: File) {
        if (JarvisScriptRunner.engineName() != "none") JarvisScriptRunner.dispatchEvent(context, file, "start", JsonObject(emptyMap()), true)
    }

    /** The release public key. Null = no key in this build -> packs stay off entirely. */
    @JvmStatic
    fun loadKey(): ByteArray? {
        val b64 = PACK_PUBKEY_B64.takeIf { !it.isBlank() } ?: return null
        // A value that fails to decode, or decodes to anything but exactly 32 bytes, counts as no
        // key, the same as a blank one.
        return runCatching { Base64.getDecoder().decode(b64) }.getOrNull()?.takeIf { it.size == 32 }
    }

    /**
     * Written by runCheck and read by getStatus without a lock; volatile so a status read sees the
     * latest check.
     */
    @Volatile private var lastCheckMs: Long = 0L
    @Volatile private var lastCheckResult: String? = null

    /**
     * A new store is built on every call. checkAndInstall returns before reaching it when loadKey
     * is null, so only reads use the keyless fallback.
     */
    @JvmStatic
    fun getPackStore(ctx: Context): PackStore = PackStore(
        29,
        File(ctx.applicationContext.filesDir, "pack"),
        loadKey() ?: ByteArray(0),
        false,
    )

    /** Snapshot for the settings line. Pure file reads. */
    @JvmStatic
    fun getStatus(context: Context): JsonObject {
        val ctx = context.applicationContext
        val st = getPackStore(ctx).loadState()
        // loadVoiceFx runs first so cachedVoiceFx holds the tag it just resolved: the pack
        // directory name, or "factory" for the APK copy.
        return JsonObject(
            mapOf(
                "current" to (st.current?.let { JsonPrimitive(it) } ?: JsonNull),
                "previous" to (st.previous?.let { JsonPrimitive(it) } ?: JsonNull),
                "bad" to JsonArray(st.bad.map { JsonPrimitive(it) }),
                "engine" to JsonPrimitive(JarvisScriptRunner.engineName()),
                "key" to JsonPrimitive(loadKey() != null),
                "voiceFx" to JsonPrimitive(
                    if (loadVoiceFx(ctx) != null) cachedVoiceFx?.first ?: "factory" else "none"
                ),
                "lastCheck" to JsonPrimitive(lastCheckResult ?: "never"),
                "lastCheckAtMs" to JsonPrimitive(lastCheckMs),
                "app" to JsonPrimitive(470813)
            )
        )
    }

    /**
     * The voice-fx settings TTS renders with: the active pack's `voice-fx.json`, else the
     * factory `pack/voice-fx.json` in the APK's assets, else null. An unreadable file is
     * logged and falls through to the next source. The result is cached per active pack
     * directory.
     */
    @JvmStatic
    fun loadVoiceFx(context: Context): VoiceFx? {
        val ctx = context.applicationContext
        val store = getPackStore(ctx)
        val version = store.getLatestVersionDir()
        val tag = version?.name ?: "factory"
        // A hit needs the cached tag to equal the current pack directory name, so installing a new
        // pack forces a fresh read.
        cachedVoiceFx?.takeIf { it.first == tag }?.let { return it.second }
        val fromPack = version?.let {
            runCatching {
                VoiceFx.json.decodeFromString(VoiceFx.serializer(), File(it, "voice-fx.json").readText(Charsets.UTF_8))
            }.onFailure { e ->
                Log.w(TAG, "pack ${it.name} voice-fx.json unreadable, using the APK's: ${e.message}")
            }.getOrNull()
        }
        // When both sources fail, nothing is cached and the next call tries both again.
        val fromApk = fromPack ?: runCatching {
            val text = ctx.assets.open("pack/voice-fx.json")
                .use { it.readBytes().toString(Charsets.UTF_8) }
            VoiceFx.json.decodeFromString(VoiceFx.serializer(), text)
        }.onFailure { e ->
            Log.e(TAG, "the APK's voice-fx.json is unreadable", e)
        }.getOrNull() ?: return null
        // A pack whose file failed is cached as "factory". Its directory name then never matches,
        // so each call retries the pack file.
        cachedVoiceFx = (if (fromPack != null) tag else "factory") to fromApk
        return fromApk
    }

    @Volatile private var cachedVoiceFx: Pair<String, VoiceFx?>? = null

    /**
     * Runs [checkAndInstall] under [checkLock] and returns its human-readable outcome,
     * or "failed: ..." when it threw. Records the outcome into [lastCheckResult] and
     * emits one log line.
     */
    suspend fun runCheck(context: Context, reason: String): String {
        // checkLock lets only one check run at a time, so two triggers cannot download and
        // install the same pack twice.
        val outcome = runCatching {
            checkLock.withLock {
                checkAndInstall(context.applicationContext)
            }
        }.getOrElse { e ->
            Log.w(TAG, "check ($reason) failed: ${e.message}")
            // Fall back to the exception's class name when it has no message.
            "failed: ${e.message ?: e::class.java.simpleName}"
        }
        // Recorded for failures too, after the lock is released.
        lastCheckMs = System.currentTimeMillis()
        lastCheckResult = "$reason: $outcome"
        Log.i(TAG, "check ($reason): $outcome")
        return outcome
    }

    /** The linear body. Returns the outcome. Called by [runCheck] under [checkLock]. */
    suspend fun checkAndInstall(context: Context): String {
        loadKey() ?: return "packs off: no key in this build"
        // The context must be the NodeApp application. runCheck passes applicationContext, and any
        // other context fails this cast.
        val config = (context as NodeApp).runtimeConfig
        val token = config.pairingToken() ?: return "not paired"
        var door = ChatSource.current.baseUrl.value
            ?: ChatSource.discoverDoor(config.doorList.value)
            ?: return "no door answers"
        val metaRaw = ChatSource.fetch(door, PACK_META_PATH, token)
            // The cached door can be dead while another is alive: rediscover once and
            // retry there; the rediscovered door is used from here on.
            ?: run {
                door = ChatSource.discoverDoor(config.doorList.value)
                    ?: return "no door answers"
                ChatSource.fetch(door, PACK_META_PATH, token)
            }
            ?: return "no pack published"
        // A decode error or any invalid field gives the same answer. For example, version 0 or
        // size 0 is rejected.
        val meta = runCatching { PackJson.json.decodeFromString(PackInfo.serializer(), metaRaw) }
            .getOrNull()?.takeIf { m ->
                m.version > 0 && m.file.matches(PackJson.fileNamePattern) &&
                    m.sha256.matches(PackJson.sha256Pattern) && m.size > 0
            } ?: return "pack.json unreadable"
        val store = getPackStore(context)
        val st = store.loadState()
        // With no current install, any positive version goes ahead. With current 7, version 7 is
        // up to date and 8 proceeds.
        if (meta.version <= (st.current ?: 0L)) return "up to date (${st.current})"
        if (meta.version in st.bad) return "pack ${meta.version} failed before; waiting for a newer one"

        // Download the bundle off the main thread and check it against the SHA-256 from pack.json.
        val bundle = withContext(Dispatchers.IO) {
            val bytes = ChatSource.fetchBytes(door, "/door/app/packs/${meta.file}", token)
                ?: throw IOException("bundle unreachable")
            // Two lowercase hex digits per byte, so 32 digest bytes give 64 characters.
            val hash = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
            // The published hash is lowercased, so its case does not matter. A mismatch throws,
            // and runCheck reports it as "failed: bundle hash mismatch".
            if (hash != meta.sha256.lowercase()) throw IOException("bundle hash mismatch")
            bytes
        }

        val result = installLock.withLock {
            store.installPack(meta, bundle, 470813L) { dir -> platformStartEngine(context, dir) }
        }
        // The active voice-fx may have just changed: drop the resolved cache so the next
        // read resolves it again.
        cachedVoiceFx = null
        // The install outcome is mapped to the status word and detail sent to the door and
        // returned to runCheck.
        val (status, detail) = when (result) {
            is Active -> "active" to "previous ${result.value ?: "factory"}"
            is RolledBack -> "rolled-back" to result.value
            is Rejected -> "rejected" to result.reason
            is Skipped -> "skipped" to result.reason
        }
        // Reports to the door that served the metadata, which is the rediscovered one after a
        // retry.
        reportInstalled(context, meta.version, status, detail, door, token)
        return "$status ${meta.version} ($detail)"
    }

    /**
     * Report the per-device install outcome INTO the door (`/door/app/pack-installed`).
     * Best-effort: without a token or a door it returns quietly, and the door's answer
     * is ignored.
     */
    suspend fun reportInstalled(
        context: Context,
        version: Long,
        status: String,
        detail: String,
        door: String?,
        token: String?,
    ) {
        val config = (context as NodeApp).runtimeConfig
        val deviceToken = token ?: config.pairingToken() ?: return
        val doorUrl = door ?: ChatSource.current.baseUrl.value
            ?: ChatSource.discoverDoor(config.doorList.value) ?: return
        // Detail is cut to 200 characters before encoding. Text fields are URI-encoded, and
        // version is a plain number.
        val qs = "version=$version" +
            "&status=${Uri.encode(status)}" +
            "&engine=${Uri.encode(JarvisScriptRunner.engineName())}" +
            "&app=470813" +
            "&detail=${Uri.encode(detail.take(200))}"
        ChatSource.fetch(doorUrl, "/door/app/pack-installed?$qs", deviceToken)
    }
}
