package unnamed

import android.util.Log
import android.webkit.WebView
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI

suspend fun connectDoor(
    entry: EventEntry,
    address: String,
    deviceId: String,
    token: String?,
    connectorId: String?,
    timeoutMs: Long?,
    pipeline: SuspendPipeline,
) {
    // A throw from the handler becomes a failed result, and a missing handler gives UNAVAILABLE,
    // so delivery below runs in every case.
    val result = try {
        entry.invokeHandler?.invoke(
            ConnectRequest(
                address,
                deviceId,
                token,
                connectorId,
                timeoutMs
            )
        ) ?: ResultResponse(false, null, ErrorInfo("UNAVAILABLE", "invoke handler missing", null))
    } catch (t: Throwable) {
        val mapped = ErrorMapper.describe(t, t.javaClass.simpleName)
        ResultResponse(false, null, ErrorInfo(mapped.code, mapped.message, null))
    }

    SuspendPipeline.deliver(
        pipeline,
        address,
        deviceId,
        result,
        timeoutMs
    )
}
