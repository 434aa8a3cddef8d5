package unnamed

import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.zip.ZipInputStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The door's pack.json: the newest pack's version, its bundle's file name, SHA-256 and size. */
@Serializable data class PackInfo(val version: Long, val file: String, val sha256: String, val size: Long)

/** A pack's manifest.json: the script that takes its events, and its version. */
@Serializable data class PackManifest(val script: String, val version: Long)

/** The installed packs: the active version, the one before it, and the versions that failed. */
data class PackState(val current: Long?, val previous: Long?, val bad: List<Long>)

/** How an install ended. */
sealed class InstallResult

/** The pack is active; [value] is the version it replaced, null for the factory one. */
class Active(val value: Long?) : InstallResult()

/** The pack's start event failed, so the one before it is active again; [value] says why. */
class RolledBack(val value: String) : InstallResult()

/** The bundle was refused: unsafe, unsigned or inconsistent. */
class Rejected(val reason: String) : InstallResult()

/** Nothing was done: the version is not newer, or failed before. */
class Skipped(val reason: String) : InstallResult()

/**
 * The packs installed under [dir], a folder a version, and state.json naming the active one, the
 * one before it, the failed ones and the app build that installed the active one. A bundle is a
 * zip of at most [maxFiles] files at safe relative paths, with manifest.json and pack.sig, the
 * Ed25519 signature by [key] (32 bytes) of the list of its other files ("name sha256hex" lines in
 * name order); [unsignedOk] lets a bundle without a valid one in.
 */
class PackStore(private val maxFiles: Int, private val dir: File, private val key: ByteArray, private val unsignedOk: Boolean) {
  private val stateFile = File(dir, "state.json")

  fun loadState(): PackState {
    val o = runCatching { Json.parseToJsonElement(stateFile.readText()).jsonObject }.getOrNull()
    return PackState(
      o?.get("current")?.jsonPrimitive?.longOrNull,
      o?.get("previous")?.jsonPrimitive?.longOrNull,
      (o?.get("bad") as? JsonArray)?.mapNotNull { it.jsonPrimitive.longOrNull }.orEmpty(),
    )
  }

  /** The active pack's folder, or null while the factory pack is in use. */
  fun getLatestVersionDir(): File? = loadState().current?.let { File(dir, it.toString()) }?.takeIf { it.isDirectory }

  /** Checks the bundle, makes its version active and sends it [start]; a failing start rolls back. */
  suspend fun installPack(meta: PackInfo, bundle: ByteArray, app: Long, start: suspend (File) -> Unit): InstallResult {
    val st = loadState()
    if (meta.version <= (st.current ?: 0L)) return Skipped("not newer than ${st.current}")
    if (meta.version in st.bad) return Skipped("failed before")
    val files = sortedMapOf<String, ByteArray>()
    ZipInputStream(bundle.inputStream()).use { zip ->
      while (true) {
        val entry = zip.nextEntry ?: break
        if (entry.isDirectory) continue
        if (!PathValidator.isSafeRelativePath(entry.name)) return Rejected("unsafe path ${entry.name.take(80)}")
        if (files.size >= maxFiles) return Rejected("more than $maxFiles files")
        files[entry.name] = zip.readBytes()
      }
    }
    val signature = files.remove("pack.sig")
    if (!unsignedOk && (signature == null || !signedByKey(files, signature))) return Rejected("bad signature")
    val manifest = runCatching {
      PackJson.json.decodeFromString(PackManifest.serializer(), files.getValue("manifest.json").decodeToString())
    }.getOrNull() ?: return Rejected("manifest.json unreadable")
    if (manifest.version != meta.version) return Rejected("manifest.json names version ${manifest.version}")
    if (manifest.script !in files) return Rejected("no ${manifest.script.take(80)}")

    val target = File(dir, meta.version.toString())
    target.deleteRecursively()
    files.forEach { (name, bytes) -> File(target, name).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
    save(PackState(meta.version, st.current, st.bad), app)
    val failure = runCatching { start(target) }.exceptionOrNull()
    if (failure != null) {
      save(PackState(st.current, st.previous, st.bad + meta.version), app)
      target.deleteRecursively()
      return RolledBack("start failed: ${failure.message}; back to ${st.current ?: "factory"}")
    }
    dir.listFiles()?.filter { it.isDirectory && it.name != target.name && it.name != st.current?.toString() }?.forEach { it.deleteRecursively() }
    return Active(st.current)
  }

  private fun signedByKey(files: Map<String, ByteArray>, signature: ByteArray): Boolean = runCatching {
    val listing = files.entries.joinToString("") { (name, bytes) ->
      name + " " + MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) } + "\n"
    }
    // The X.509 header of an Ed25519 public key, before its 32 bytes.
    val header = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)
    val publicKey = KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(header + key))
    Signature.getInstance("Ed25519").run {
      initVerify(publicKey)
      update(listing.toByteArray())
      verify(signature)
    }
  }.getOrDefault(false)

  private fun save(state: PackState, app: Long) {
    dir.mkdirs()
    stateFile.writeText(
      JsonObject(
        mapOf(
          "current" to JsonPrimitive(state.current),
          "previous" to JsonPrimitive(state.previous),
          "bad" to JsonArray(state.bad.map { JsonPrimitive(it) }),
          "app" to JsonPrimitive(app),
        ),
      ).toString(),
    )
  }
}
