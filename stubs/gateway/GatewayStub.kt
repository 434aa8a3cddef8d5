/*
 * Stand-in for the gateway server that the app's node connects to and that commands it. It is not
 * the real gateway: it admits nodes, grants device credentials, keeps the connections and prints
 * every frame it receives (a long one cut at 400 characters).
 *
 * It listens on 127.0.0.1 at the given port for WebSocket connections. Every frame is one JSON
 * object in a text frame:
 *   node -> gateway  {"type":"connect","roles":["operator","node"],"instanceId":"...","displayName":"...",
 *                     "platform":"android","auth":{"token":"...","bootstrapToken":"...","password":"...","deviceToken":"..."}}
 *                    (auth members are left out when the node has none)
 *   gateway -> node  {"type":"hello","server":{"name":"...","version":"..."},"mainSessionKey":"main",
 *                     "auth":{"deviceToken":"...","scopes":["operator","node"]}}
 *                    or {"type":"error","code":"unauthorized","message":"..."}, then the gateway closes.
 *   node -> gateway  {"type":"foreground","value":true|false} whenever the app comes to or leaves the front.
 * Chat, once admitted (a message: {"id","role":"user"|"assistant","text","runId","attachments":[...]}):
 *   node -> gateway  {"type":"chat.history","sessionKey":"main"}
 *   gateway -> node  {"type":"chat.history","sessionKey":"main","sessionId":"...","messages":[...]}
 *   node -> gateway  {"type":"chat.send","id":"<run>","sessionKey":"main","text":"...",
 *                     "attachments":[{"fileName":"a.jpg","mimeType":"image/jpeg","content":"<base64>"}]}
 *   gateway -> node  {"type":"chat.run","id":"<run>"} and {"type":"chat.tool","id":"<run>","callId":"...",
 *                     "tool":"count_words","phase":"start"}, then, each a pace later (--pace, 200 ms), the
 *                     tool's {..."phase":"result","result":"4"}, {"type":"chat.delta","id":"<run>","text":"..."}
 *                     pieces of the reply and {"type":"chat.final","id":"<run>","message":{...}};
 *                     {"type":"chat.error","id":"<run>","message":"..."} for a send with no text and no images.
 *   The reply is computed from the text: a heading, a list (word count, characters, longest word), the
 *   words reversed as code, a table of the words and their lengths, the text reversed in a fenced
 *   block, and for each image its name, width x height and bytes, with the image itself as a
 *   data:image/jpeg;base64 paragraph. Both messages join the session's history.
 *   node -> gateway  {"type":"notification","sessionKey":"...","package":"...","title":"...","text":"...",
 *                     "postedAt":<ms>,"key":"..."}, a notification the phone forwards; the gateway keeps
 *                    those of admitted nodes (sessionKey is where they go) and ignores the others.
 * Node commands, once admitted (invoke(), a console line or a --commands file line `command {json}`):
 *   gateway -> node  {"type":"invoke","id":"inv-1","nodeId":"<instanceId>","command":"camera.snap",
 *                     "paramsJSON":"{\"facing\":\"front\"}","timeoutMs":30000}
 *   node -> gateway  {"type":"invoke-result","id":"inv-1","nodeId":"...","ok":true,"payloadJSON":"{...}"}
 *                    or {..."ok":false,"error":{"code":"INVALID_REQUEST","message":"..."}}
 *   Each result is printed as one line; a payload's base64 media (any object with "base64", named by
 *   its "format") is saved in target/gateway/ and printed as the file's name and size.
 * Talk audio, once admitted:
 *   node -> gateway  {"type":"talk.speak","id":"...","request":{"text":"...","outputFormat":"pcm_16000",...}}
 *   gateway -> node  {"type":"talk.audio","id":"...","format":"pcm_16000","audio":"<base64>"}: 16-bit
 *                    little-endian mono PCM at the format's rate, 40 ms a character of the text, a tone
 *                    of 200 + 20 * (code mod 32) Hz for a letter or digit, silence for the others; or
 *                    {"type":"talk.audio","id":"...","error":"..."} for a blank text, a format other than
 *                    pcm_<rate>, or when the gateway was started with --voice off.
 * A node is admitted when it presents the gateway's token or password, a bootstrap token the gateway
 * was given (each works once), or the device token the gateway granted to that instance before.
 * The device token is derived from the instance id and a secret made at start.
 */
package stubs.gateway

import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class GatewayStub @JvmOverloads constructor(
  private val token: String?,
  private val password: String?,
  bootstrapTokens: Collection<String> = emptyList(),
  val name: String = "stub-gateway",
  val version: String = "0.1-stub",
  private val paceMs: Long = 200,
  private val voice: Boolean = true,
) : AutoCloseable {
  private val server = MockWebServer()
  private val secret = UUID.randomUUID().toString()
  private val bootstrap = bootstrapTokens.toMutableSet()

  /** Every frame received, in order. */
  val received = CopyOnWriteArrayList<String>()

  /** Each chat session's messages, by session key. */
  private val history = HashMap<String, MutableList<JsonObject>>()
  private val sessionIds = HashMap<String, String>()
  private val admitted = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<WebSocket, Boolean>())
  private val scheduler = Executors.newSingleThreadScheduledExecutor()

  /** The notifications admitted nodes forwarded, in order. */
  val notifications = CopyOnWriteArrayList<JsonObject>()


  /** Starts listening on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    server.dispatcher =
      object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = upgrade()
      }
    server.start(InetAddress.getByName("127.0.0.1"), port)
    return server.port
  }

  override fun close() {
    scheduler.shutdownNow()
    server.close()
  }

  /** The answer to a WebSocket upgrade: it links the node to this gateway (the door stand-in hands its upgrades here). */
  fun upgrade(): MockResponse = MockResponse.Builder().webSocketUpgrade(NodeLink()).build()

  /** The device token granted to a node instance. */
  fun deviceTokenFor(instanceId: String): String =
    MessageDigest.getInstance("SHA-256").digest("$secret:$instanceId".toByteArray())
      .joinToString("") { "%02x".format(it) }.take(32)

  /** A setup code that points a node at this gateway with the given bootstrap token. */
  fun setupCode(port: Int, bootstrapToken: String): String =
    java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
      """{"url":"ws://127.0.0.1:$port","bootstrapToken":"$bootstrapToken"}""".toByteArray(),
    )

  private inner class NodeLink : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, text: String) {
      received += text
      if (text.contains("\"invoke-result\"")) return answered(text)
      println("gateway <- ${if (text.length > 400) text.take(400) + "\u2026 (${text.length} chars)" else text}")
      val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
      when (frame["type"]?.jsonPrimitive?.contentOrNull) {
        "connect" -> admit(webSocket, frame)
        "chat.history" -> if (webSocket in admitted) sendHistory(webSocket, frame["sessionKey"]?.jsonPrimitive?.contentOrNull ?: "main")
        "chat.send" -> if (webSocket in admitted) chat(webSocket, frame)
        "notification" -> if (webSocket in admitted) notification(frame)
        "talk.speak" -> if (webSocket in admitted) webSocket.send(speak(frame).toString())
      }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      admitted -= webSocket
      webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      admitted -= webSocket
      println("gateway: link failed: $t")
    }
  }

  private fun notification(frame: JsonObject) {
    notifications += frame
    fun field(key: String) = frame[key]?.jsonPrimitive?.contentOrNull
    println("gateway: notification ${field("package")} \"${field("title").orEmpty()}\" -> ${field("sessionKey")}")
  }

  private fun admit(webSocket: WebSocket, frame: JsonObject) {
    val instanceId = frame["instanceId"]?.jsonPrimitive?.contentOrNull.orEmpty()
    val auth = frame["auth"]?.jsonObject ?: JsonObject(emptyMap())
    fun given(key: String) = auth[key]?.jsonPrimitive?.contentOrNull
    val reason =
      when {
        instanceId.isBlank() -> "connect frame has no instanceId"
        token != null && given("token") == token -> null
        password != null && given("password") == password -> null
        given("bootstrapToken") != null && synchronized(bootstrap) { bootstrap.remove(given("bootstrapToken")) } -> null
        given("deviceToken") != null && given("deviceToken") == deviceTokenFor(instanceId) -> null
        given("token") != null -> "gateway token mismatch"
        given("password") != null -> "gateway password mismatch"
        given("bootstrapToken") != null -> "bootstrap token not accepted"
        else -> "credentials required"
      }
    if (reason != null) {
      webSocket.send(buildJsonObject { put("type", "error"); put("code", "unauthorized"); put("message", "unauthorized: $reason") }.toString())
      webSocket.close(4001, "unauthorized")
      return
    }
    nodeAdmitted(instanceId, webSocket)
    val roles = frame["roles"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }?.filter { it == "operator" || it == "node" }.orEmpty()
    val hello =
      buildJsonObject {
        put("type", "hello")
        put("server", buildJsonObject { put("name", name); put("version", version) })
        put("mainSessionKey", "main")
        put("auth", buildJsonObject {
          put("deviceToken", deviceTokenFor(instanceId))
          put("scopes", buildJsonArray { roles.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
        })
      }
    webSocket.send(hello.toString())
    admitted += webSocket
    println("gateway: admitted ${frame["displayName"]?.jsonPrimitive?.contentOrNull} ($instanceId) as $roles")
  }

  private fun sendHistory(webSocket: WebSocket, key: String) {
    val frame =
      synchronized(history) {
        buildJsonObject {
          put("type", "chat.history")
          put("sessionKey", key)
          put("sessionId", sessionIds.getOrPut(key) { UUID.randomUUID().toString() })
          put("messages", JsonArray(history[key].orEmpty().toList()))
        }
      }
    webSocket.send(frame.toString())
  }

  /** A chat.send: the run's frames, a pace apart, then both messages go to the history. */
  private fun chat(webSocket: WebSocket, frame: JsonObject) {
    fun text(key: String) = frame[key]?.jsonPrimitive?.contentOrNull
    val run = text("id") ?: UUID.randomUUID().toString()
    val key = text("sessionKey") ?: "main"
    val message = text("text").orEmpty()
    val images = frame["attachments"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    fun send(type: String, body: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
      webSocket.send(buildJsonObject { put("type", type); put("id", run); body() }.toString())
    if (message.isBlank() && images.isEmpty()) {
      send("chat.error") { put("message", "chat.send has no text and no images") }
      return
    }
    val words = message.split(Regex("\\s+")).filter { it.isNotEmpty() }
    val reply = reply(message, words, images)
    val steps = ArrayList<() -> Unit>()
    steps += { send("chat.tool") { put("callId", "$run-count"); put("tool", "count_words"); put("phase", "result"); put("result", words.size.toString()) } }
    reply.lines().chunked(3).forEach { piece -> steps += { send("chat.delta") { put("text", piece.joinToString("\n", postfix = "\n")) } } }
    val user = buildJsonObject { put("id", "$run:user"); put("role", "user"); put("text", message); put("runId", run); put("attachments", JsonArray(images)) }
    val assistant = buildJsonObject { put("id", "$run:reply"); put("role", "assistant"); put("text", reply); put("runId", run) }
    steps += {
      synchronized(history) { history.getOrPut(key) { ArrayList() }.apply { add(user); add(assistant) } }
      send("chat.final") { put("message", assistant) }
    }
    send("chat.run") {}
    send("chat.tool") { put("callId", "$run-count"); put("tool", "count_words"); put("phase", "start") }
    steps.forEachIndexed { i, step -> scheduler.schedule(step, paceMs * (i + 1), TimeUnit.MILLISECONDS) }
  }

  private fun reply(message: String, words: List<String>, images: List<JsonObject>): String =
    buildString {
      appendLine("## Your message")
      appendLine()
      appendLine("- Words: ${words.size}")
      appendLine("- Characters: ${message.length}")
      appendLine("- Longest word: ${words.maxByOrNull { it.length } ?: "none"}")
      if (words.isNotEmpty()) {
        appendLine()
        appendLine("Reversed: `${words.reversed().joinToString(" ")}`")
        appendLine()
        appendLine("| Word | Length |")
        appendLine("| --- | --- |")
        words.forEach { appendLine("| $it | ${it.length} |") }
        appendLine()
        appendLine("```")
        appendLine(message.reversed())
        appendLine("```")
      }
      for (image in images) {
        val name = image["fileName"]?.jsonPrimitive?.contentOrNull ?: "image"
        val data = image["content"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val bytes = runCatching { Base64.getDecoder().decode(data) }.getOrDefault(ByteArray(0))
        val size = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()?.let { "${it.width} \u00d7 ${it.height}" } ?: "unreadable"
        appendLine()
        appendLine("$name: $size, ${bytes.size} bytes")
        appendLine()
        appendLine("![$name](data:image/jpeg;base64,$data)")
      }
    }.trimEnd()

  // Node commands: invoke frames sent to the node admitted last, and their results.
  private val nodes = ConcurrentHashMap<String, WebSocket>()
  @Volatile private var lastNode: String? = null
  private val ids = AtomicInteger()
  private val waiting = ConcurrentHashMap<String, Pair<String, CompletableFuture<JsonObject>>>()
  private val mediaDir = File("target/gateway")

  /** Lines `command {json}` sent, one after another's result, once a node is first admitted. */
  @Volatile var commandLines: List<String> = emptyList()

  /** Sends [command] with [paramsJson] to the node admitted last; completes with its invoke-result frame. */
  @JvmOverloads
  fun invoke(command: String, paramsJson: String? = null, timeoutMs: Long = 30_000): CompletableFuture<JsonObject> {
    val nodeId = lastNode ?: error("no node is admitted")
    val id = "inv-${ids.incrementAndGet()}"
    val result = CompletableFuture<JsonObject>()
    waiting[id] = command to result
    val frame = buildJsonObject {
      put("type", "invoke"); put("id", id); put("nodeId", nodeId); put("command", command)
      paramsJson?.let { put("paramsJSON", it) }
      put("timeoutMs", timeoutMs)
    }
    println("gateway -> $id $command ${paramsJson.orEmpty()}")
    nodes.getValue(nodeId).send(frame.toString())
    return result
  }

  /** Sends one `command {json}` line; null for a blank or `#` comment line. */
  fun invokeLine(line: String, timeoutMs: Long = 30_000): CompletableFuture<JsonObject>? {
    val text = line.trim()
    if (text.isEmpty() || text.startsWith("#")) return null
    val command = text.substringBefore(' ')
    return invoke(command, text.substringAfter(' ', "").trim().ifEmpty { null }, timeoutMs)
  }

  private fun nodeAdmitted(instanceId: String, webSocket: WebSocket) {
    nodes[instanceId] = webSocket
    lastNode = instanceId
    val lines = commandLines
    commandLines = emptyList()
    if (lines.isEmpty()) return
    thread(name = "gateway-commands") {
      Thread.sleep(1000) // the node has its hello first
      for (line in lines) runCatching { invokeLine(line)?.get(60, TimeUnit.SECONDS) }.onFailure { println("gateway: $line: $it") }
    }
  }

  private fun answered(text: String) {
    val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
    val id = frame["id"]?.jsonPrimitive?.contentOrNull.orEmpty()
    val (command, result) = waiting.remove(id) ?: ("?" to null)
    val shown =
      if (frame["ok"]?.jsonPrimitive?.booleanOrNull == true) {
        val payload = frame["payloadJSON"]?.jsonPrimitive?.contentOrNull?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() }
        "ok " + (payload?.let { saveMedia(it, "$id-$command") } ?: "")
      } else {
        val error = frame["error"]?.jsonObject
        val code = error?.get("code")?.jsonPrimitive?.contentOrNull.orEmpty()
        val message = error?.get("message")?.jsonPrimitive?.contentOrNull.orEmpty()
        "error " + if (message.startsWith("$code:")) message else "$code: $message"
      }
    println("gateway <- $id $command: $shown")
    result?.complete(frame)
  }

  /** The payload with each base64 media saved as a file under target/gateway/ and named in its place. */
  private fun saveMedia(element: JsonElement, name: String): JsonElement =
    when (element) {
      is JsonObject -> {
        val base64 = element["base64"]?.jsonPrimitive?.contentOrNull
        if (base64 == null) {
          JsonObject(element.mapValues { (key, value) -> saveMedia(value, "$name-$key") })
        } else {
          val file = File(mediaDir, "$name.${element["format"]?.jsonPrimitive?.contentOrNull ?: "bin"}")
          file.parentFile.mkdirs()
          file.writeBytes(Base64.getDecoder().decode(base64))
          JsonObject(element + ("base64" to JsonPrimitive("saved ${file.path} (${file.length()} bytes)")))
        }
      }
      is JsonArray -> JsonArray(element.mapIndexed { index, item -> saveMedia(item, "$name-${index + 1}") })
      else -> element
    }

  /** A talk.speak's talk.audio: the text as tones, or the error. */
  private fun speak(frame: JsonObject): JsonObject {
    val request = frame["request"]?.jsonObject ?: JsonObject(emptyMap())
    val text = request["text"]?.jsonPrimitive?.contentOrNull.orEmpty()
    val format = request["outputFormat"]?.jsonPrimitive?.contentOrNull ?: "pcm_16000"
    val rate = Regex("pcm_(\\d{4,6})").matchEntire(format)?.groupValues?.get(1)?.toInt()
    val error =
      when {
        !voice -> "talk audio is off on this gateway"
        text.isBlank() -> "talk.speak has no text"
        rate == null -> "unsupported output format $format"
        else -> null
      }
    return buildJsonObject {
      put("type", "talk.audio")
      put("id", frame["id"]?.jsonPrimitive?.contentOrNull)
      if (error != null || rate == null) {
        put("error", error)
      } else {
        put("format", format)
        put("audio", Base64.getEncoder().encodeToString(tones(text, rate)))
      }
    }
  }

  private fun tones(text: String, rate: Int): ByteArray {
    val samples = rate * 40 / 1000
    val pcm = java.nio.ByteBuffer.allocate(text.length * samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    for (c in text) {
      val hz = if (c.isLetterOrDigit()) 200 + 20 * (c.code % 32) else 0
      for (i in 0 until samples) pcm.putShort((8000 * Math.sin(2 * Math.PI * hz * i / rate)).toInt().toShort())
    }
    return pcm.array()
  }
}

/** `--port N --token T --password P --bootstrap B --name NAME --pace MS --commands FILE --voice off`; runs until stopped. */
fun main(args: Array<String>) {
  val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
  require(options["token"] != null || options["password"] != null || options["bootstrap"] != null) {
    "start the gateway with --token, --password and/or --bootstrap"
  }
  val stub = GatewayStub(options["token"], options["password"], listOfNotNull(options["bootstrap"]), options["name"] ?: "stub-gateway", paceMs = options["pace"]?.toLong() ?: 200, voice = options["voice"] != "off")
  val port = stub.start(options["port"]?.toInt() ?: 18789)
  println("gateway ${stub.name} listening on ws://127.0.0.1:$port")
  options["bootstrap"]?.let { println("setup code: ${stub.setupCode(port, it)}") }
  options["commands"]?.let { stub.commandLines = File(it).readLines() }
  // Each console line `command {json}` goes to the node admitted last.
  thread(isDaemon = true, name = "gateway-console") {
    generateSequence(::readLine).forEach { line -> runCatching { stub.invokeLine(line) }.onFailure { println("gateway: $it") } }
  }
  Thread.currentThread().join()
}
