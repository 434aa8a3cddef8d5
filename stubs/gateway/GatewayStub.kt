/*
 * Stand-in for the gateway server that the app's node connects to and that commands it. It is not
 * the real gateway: it admits nodes, grants device credentials, keeps the connections and prints
 * every frame it receives.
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
 *   node -> gateway  {"type":"notification","sessionKey":"...","package":"...","title":"...","text":"...",
 *                     "postedAt":<ms>,"key":"..."}, a notification the phone forwards; the gateway keeps
 *                    those of admitted nodes (sessionKey is where they go) and ignores the others.
 * A node is admitted when it presents the gateway's token or password, a bootstrap token the gateway
 * was given (each works once), or the device token the gateway granted to that instance before.
 * The device token is derived from the instance id and a secret made at start.
 */
package stubs.gateway

import java.net.InetAddress
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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

class GatewayStub(
  private val token: String?,
  private val password: String?,
  bootstrapTokens: Collection<String> = emptyList(),
  val name: String = "stub-gateway",
  val version: String = "0.1-stub",
) : AutoCloseable {
  private val server = MockWebServer()
  private val secret = UUID.randomUUID().toString()
  private val bootstrap = bootstrapTokens.toMutableSet()

  /** Every frame received, in order. */
  val received = CopyOnWriteArrayList<String>()

  /** The notifications admitted nodes forwarded, in order. */
  val notifications = CopyOnWriteArrayList<JsonObject>()

  private val admitted = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<WebSocket, Boolean>())

  /** Starts listening on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    server.dispatcher =
      object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = upgrade()
      }
    server.start(InetAddress.getByName("127.0.0.1"), port)
    return server.port
  }

  override fun close() = server.close()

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
      println("gateway <- $text")
      val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
      when (frame["type"]?.jsonPrimitive?.contentOrNull) {
        "connect" -> admit(webSocket, frame)
        "notification" -> if (webSocket in admitted) notification(frame)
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
}

/** `--port N --token T --password P --bootstrap B --name NAME`; runs until stopped. */
fun main(args: Array<String>) {
  val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
  require(options["token"] != null || options["password"] != null || options["bootstrap"] != null) {
    "start the gateway with --token, --password and/or --bootstrap"
  }
  val stub = GatewayStub(options["token"], options["password"], listOfNotNull(options["bootstrap"]), options["name"] ?: "stub-gateway")
  val port = stub.start(options["port"]?.toInt() ?: 18789)
  println("gateway ${stub.name} listening on ws://127.0.0.1:$port")
  options["bootstrap"]?.let { println("setup code: ${stub.setupCode(port, it)}") }
  Thread.currentThread().join()
}
