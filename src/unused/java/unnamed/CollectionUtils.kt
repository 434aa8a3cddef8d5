/*
 * Holds standalone helpers that share no state. They compute a triangle's area from a flat
 * coordinate array, wait for or join a collection of coroutines, and turn an SSLSession into an
 * OkHttp Handshake. awaitAll gathers results through AwaitAll and AwaitAllNode, and uses
 * DisposeHandlersOnCancel to detach the completion handlers.
 */
package unnamed

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.toImmutableList

object CollectionUtils {
val EMPTY = Entry(null, EntryValue())
fun triangleArea(
	    data: FloatArray,
	): Float {
	    // Fewer than six values gives 0, and any values after the sixth are ignored.
	    if (data.size < 6) return 0F
	    val x1 = data[0]
	    val y1 = data[1]
	    val x2 = data[2]
	    val y2 = data[3]
	    val x3 = data[4]
	    val y3 = data[5]
	    // Shoelace formula. For (0,0), (4,0), (0,3) only x2 * y3 = 12 is nonzero, so the area is
	    // 12 * 0.5 = 6.
	    val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
	    return if (area < 0) -area else area
	}
suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
	    if (isEmpty()) return emptyList()
	    val deferreds = toTypedArray()
	    val awaitAll = AwaitAll(deferreds)
	    return suspendCancellableCoroutine { cont ->
	        val nodes = Array(deferreds.size) { i ->
	            val deferred = deferreds[i]
	            // Starts deferreds created lazily. Without this, waiting on them would never end.
	            deferred.start()
	            AwaitAllNode(awaitAll, cont).apply {
	                // invokeImmediately = true makes the handler run right away for a deferred
	                // that has already finished.
	                handle = deferred.invokeOnCompletion(invokeImmediately = true, handler = this)
	            }
	        }
	        val disposer = DisposeHandlersOnCancel(nodes)
	        for (node in nodes) node.disposer = disposer
	        // Already resumed: drop the handlers now instead of waiting for a cancellation.
	        if (cont.isCompleted) disposer.disposeAll() else cont.invokeOnCancellation(disposer)
	    }
	}
fun SSLSession.toHandshake(): Handshake? {
	    // A missing suite is an IllegalStateException, while the null-cipher names below raise
	    // IOException.
	    val cipherSuiteString = cipherSuite ?: throw IllegalStateException("cipherSuite == null")
	    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
	        cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
	        throw IOException("cipherSuite == $cipherSuiteString")
	    }
	    val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
	    val tlsVersionString =
	        protocol ?: throw IllegalStateException("tlsVersion == null")
	    if (tlsVersionString == "NONE") throw IOException("tlsVersion == NONE")
	    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
	    // A peer that is not verified gives an empty certificate list instead of an exception.
	    val peerCertificates = try {
	        peerCertificates.toImmutableList()
	    } catch (e: SSLPeerUnverifiedException) {
	        emptyList()
	    }
	    return Handshake(tlsVersion, cipherSuite, localCertificates.toImmutableList()) {
	        peerCertificates
	    }
	}
/**
 * Joins in order, so it returns once the slowest job ends. join does not rethrow a job's failure.
 */
suspend fun Collection<Job>.joinAll() {
	    for (job in this) job.join()
	}
}
