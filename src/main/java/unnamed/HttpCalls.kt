package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.coroutines.executeAsync

// OkHttp's request building and calling under the names the door file fetch calls them by.

/** A new Request.Builder (kind 16 of the names NodeCommandHandler stands for). */
@Suppress("UNUSED_PARAMETER")
fun NodeCommandHandler(kind: Int): Request.Builder = Request.Builder()

fun Request.Builder.setServerUrl(url: String): Request.Builder = url(url)

fun Request.Builder.storeEntry(name: String, value: String): Request.Builder = header(name, value)

fun Request.Builder.setGetRequest(): Request.Builder = get()

fun HttpRequest(builder: Request.Builder): Request = builder.build()

@Suppress("UNUSED_PARAMETER")
fun HttpCall(client: OkHttpClient, request: Request, forWebSocket: Boolean): Call = client.newCall(request)

/** Call.executeAsync: the response once it comes, the call cancelled with the caller. */
suspend fun awaitResponse(call: Call): Response = call.executeAsync()
