/*
 * Stand-in for the door, the HTTP server that pairing points the phone at. It is not the real door:
 * it keeps what the phone sends in a store folder and answers from it, and prints every request
 * and what it did with it.
 *
 * It listens on 127.0.0.1 at the given port (18794 by default, the port UrlUtils.normalizeUrl gives
 * plain http). A request under /door/ or /files/ must carry the device token in X-Jarvis-Device,
 * else it gets 401. Status lines carry the standard reason ("404 Not Found").
 *   GET  /                                    200 and the door's name (reachability probe)
 *   POST /door/crash                          text body stored under crash/; {"stored":name,"size":n}
 *   GET  /door/whoami                         {"publicOrigin":...} when one is given, else {}
 *   GET  /door/backup/manifest                {"files":[[path,size],...]} of everything under backup/
 *   PUT  /door/backup/file?path=P&mtime=MS    body stored as backup/P with that mtime; {"path":P,"size":n};
 *                                             400 for a missing, absolute or ".." path
 *   GET  /files/P                             the bytes of backup/P, else 404
 *   GET  /door/app/pack.json                  {"version":N,"file":"pack-N.zip","sha256":hex,"size":n} of the
 *                                             highest app/packs/pack-N.zip, 404 when none
 *   GET  /door/app/packs/F                    its bytes
 *   GET  /door/app/pack-installed?version=&status=&engine=&app=&detail=   appended to app/installed.log
 *   GET  /door/app/latest.json                the same fields for the highest app/builds/app-N.apk
 *   GET  /door/app/builds/F                   its bytes
 *   GET  /tinker/                             an HTML page: the host it was reached as (the Host header) and a
 *                                             list of the stored files and reports
 *   a WebSocket upgrade                       handed to a gateway stand-in when a gateway token is given,
 *                                             else 404
 */
package stubs.door

import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import stubs.gateway.GatewayStub

class DoorStub(
  private val deviceToken: String,
  val dir: File = File("target/door"),
  private val publicOrigin: String? = null,
  gatewayToken: String? = null,
  val name: String = "stub-door",
) : AutoCloseable {
  private val server = MockWebServer()
  private val gateway = gatewayToken?.let { GatewayStub(it, null) }
  private val count = AtomicInteger()

  /** One line a request: what came in and how the door answered. */
  val log = CopyOnWriteArrayList<String>()

  /** Starts listening on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 18794): Int {
    server.dispatcher =
      object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = answer(request)
      }
    server.start(InetAddress.getByName("127.0.0.1"), port)
    return server.port
  }

  override fun close() {
    server.close()
    gateway?.close()
  }

  private fun answer(request: RecordedRequest): MockResponse {
    val url = request.url
    val path = url.encodedPath
    val get = request.method == "GET"
    if (request.headers["Upgrade"].equals("websocket", ignoreCase = true)) {
      if (gateway == null) return reply(request, 404, "no gateway here")
      report(request, 101, "handed to the gateway")
      return gateway.upgrade()
    }
    if ((path.startsWith("/door/") || path.startsWith("/files/")) && request.headers["X-Jarvis-Device"] != deviceToken) {
      return reply(request, 401, "unknown device", "refused: no or wrong device token")
    }
    return when {
      get && path == "/" -> reply(request, 200, name)
      request.method == "POST" && path == "/door/crash" -> storeCrash(request)
      get && path == "/door/whoami" ->
        reply(request, 200, buildJsonObject { publicOrigin?.let { put("publicOrigin", it) } }.toString())
      get && path == "/door/backup/manifest" -> {
        val backup = File(dir, "backup")
        val files = backup.walk().filter { it.isFile }.sortedBy { it.path }
          .map { JsonArray(listOf(JsonPrimitive(it.relativeTo(backup).invariantSeparatorsPath), JsonPrimitive(it.length()))) }
        val list = files.toList()
        reply(request, 200, buildJsonObject { put("files", JsonArray(list)) }.toString(), "listed ${list.size} files")
      }
      request.method == "PUT" && path == "/door/backup/file" -> {
        val relative = url.queryParameter("path")
        val file = under("backup", relative) ?: return reply(request, 400, "a relative path without .. is required")
        file.parentFile.mkdirs()
        file.writeBytes(request.body?.toByteArray() ?: ByteArray(0))
        url.queryParameter("mtime")?.toLongOrNull()?.let { file.setLastModified(it) }
        reply(request, 200, buildJsonObject { put("path", relative); put("size", file.length()) }.toString(), "stored backup/$relative")
      }
      get && path.startsWith("/files/") -> bytes(request, under("backup", url.pathSegments.drop(1).joinToString("/")))
      get && path == "/door/app/pack.json" -> latest(request, "packs", Regex("pack-(\\d+)\\.zip"))
      get && path.startsWith("/door/app/packs/") -> bytes(request, under("app/packs", url.pathSegments.last()))
      get && path == "/door/app/pack-installed" -> {
        val line = listOf("version", "status", "engine", "app", "detail").joinToString(" ") { "$it=${url.queryParameter(it).orEmpty()}" }
        File(dir, "app").mkdirs()
        File(dir, "app/installed.log").appendText(line + "\n")
        reply(request, 200, "{}", "logged $line")
      }
      get && path == "/door/app/latest.json" -> latest(request, "builds", Regex("app-(\\d+)\\.apk"))
      get && path.startsWith("/door/app/builds/") -> bytes(request, under("app/builds", url.pathSegments.last()))
      get && path == "/tinker/" -> {
        val items = dir.walk().filter { it.isFile }.sortedBy { it.path }.map {
          "<li>${html(it.relativeTo(dir).invariantSeparatorsPath)} (${it.length()} bytes)</li>"
        }.toList()
        val page = "<!doctype html><title>$name</title><h1>$name</h1><p>reached as ${html(request.headers["Host"].orEmpty())}</p><ul>${items.joinToString("")}</ul>"
        reply(request, 200, page, "listed ${items.size} files", "text/html")
      }
      else -> reply(request, 404, "not found")
    }
  }

  private fun storeCrash(request: RecordedRequest): MockResponse {
    val text = request.body?.utf8().orEmpty()
    val file = File(dir, "crash/report-${System.currentTimeMillis()}-${count.incrementAndGet()}.txt")
    file.parentFile.mkdirs()
    file.writeText(text)
    val lines = text.lines().filter { it.startsWith("kind:") || it.startsWith("headline:") }
    return reply(
      request, 200, buildJsonObject { put("stored", file.name); put("size", file.length()) }.toString(),
      (listOf("stored crash/${file.name}") + lines).joinToString("\n      "),
    )
  }

  /** The four fields of the highest-numbered file in app/[folder] whose name matches [pattern]. */
  private fun latest(request: RecordedRequest, folder: String, pattern: Regex): MockResponse {
    val (version, file) = File(dir, "app/$folder").listFiles().orEmpty()
      .mapNotNull { file -> pattern.matchEntire(file.name)?.let { it.groupValues[1].toLong() to file } }
      .maxByOrNull { it.first } ?: return reply(request, 404, "nothing in app/$folder")
    val sha256 = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    return reply(
      request, 200,
      buildJsonObject { put("version", version); put("file", file.name); put("sha256", sha256); put("size", file.length()) }.toString(),
    )
  }

  private fun bytes(request: RecordedRequest, file: File?): MockResponse {
    if (file == null || !file.isFile) return reply(request, 404, "not found")
    report(request, 200, "sent ${file.relativeTo(dir).invariantSeparatorsPath} (${file.length()} bytes)")
    return status(200).setHeader("Content-Type", "application/octet-stream").body(Buffer().write(file.readBytes())).build()
  }

  /** The file at [relative] under [folder] of the store; null for a missing, absolute or ".." path. */
  private fun under(folder: String, relative: String?): File? {
    if (relative.isNullOrBlank() || relative.startsWith("/") || relative.split('/', '\\').any { it == ".." }) return null
    return File(File(dir, folder), relative)
  }

  private fun reply(request: RecordedRequest, code: Int, body: String, did: String = body, type: String = "application/json"): MockResponse {
    report(request, code, did)
    return status(code).setHeader("Content-Type", "$type; charset=utf-8").body(body).build()
  }

  private fun report(request: RecordedRequest, code: Int, did: String) {
    val line = "door: ${request.method} ${request.target} -> $code ${REASONS[code]}: $did"
    log += line
    println(line)
  }

  private fun status(code: Int) = MockResponse.Builder().status("HTTP/1.1 $code ${REASONS[code]}")

  private fun html(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

  private companion object {
    val REASONS = mapOf(101 to "Switching Protocols", 200 to "OK", 400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found")
  }
}

/** `--port N --device T --dir D --public-origin https://... --gateway-token G`; runs until stopped. */
fun main(args: Array<String>) {
  val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
  val deviceToken = requireNotNull(options["device"]) { "start the door with --device and the device token it accepts" }
  val stub = DoorStub(deviceToken, File(options["dir"] ?: "target/door"), options["public-origin"], options["gateway-token"])
  val port = stub.start(options["port"]?.toInt() ?: 18794)
  println("door ${stub.name} listening on http://127.0.0.1:$port, store ${stub.dir.absolutePath}")
  Thread.currentThread().join()
}
