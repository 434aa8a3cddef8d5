/*
 * Turns the process exits Android records for this app into text reports in the crash directory,
 * then sends those reports to a gateway until none remain. cleanupOldFiles first runs
 * recordExitReasons, which writes one exit-<timestamp>.txt file per new exit that is not ignored.
 * A timestamp kept in shared preferences marks which exits have already been handled. The upload
 * loop then deletes each file the server accepts, and the crash directory is the only state the
 * two steps share.
 */
package unnamed

import ai.openclaw.app.NodeApp
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object CrashReportManager {
    // Exit reasons that are not written as reports
    val ignoredReasons = setOf(
        ApplicationExitInfo.REASON_EXIT_SELF,
        ApplicationExitInfo.REASON_USER_REQUESTED,
        ApplicationExitInfo.REASON_USER_STOPPED,
        ApplicationExitInfo.REASON_PACKAGE_UPDATED,
        ApplicationExitInfo.REASON_UNKNOWN,
    )

    /**
     * mkdirs runs on every call and its result is ignored, so an existing directory is fine and
     * callers can list it straight away.
     */
    fun getCrashDir(context: Context): File {
        val directory = File(context.filesDir, "crash")
        directory.mkdirs()
        return directory
    }

    suspend fun cleanupOldFiles(context: Context) {
        // Failures here are swallowed so uploading still happens. A write error leaves the saved
        // timestamp unchanged, so the same exits are tried again on the next call.
        runCatching { recordExitReasons(context) }
        while (true) {
            // A null listing, which comes from an I/O error, is treated as empty and ends the
            // method.
            val reports = getCrashDir(context).listFiles()?.sortedWith(FileNameOrder(14)) ?: emptyList()
            if (reports.isEmpty()) {
                return
            }
            // Each pass waits 10 seconds before uploading. Failing to get a device or base restarts
            // the loop after this wait, not after the 60-second one.
            delay(10_000L)
            // With no app or session the method returns, and reports stay on disk.
            val app = context as? NodeApp ?: return
            val session = app.container ?: return
            // Without a device or base the listing is retried
            val device = session.settings.loadDeviceToken() ?: continue
            val base = ChatSource.current.baseUrl.value ?: ChatSource.findReachableUrl(session.settings.gatewayUrls.value) ?: continue
            for (file in reports) {
                val text = file.readText(Charsets.UTF_8)
                val response = withContext(
                    Dispatchers.IO,
                    CrashReportUpload(base, device, text, null, 1)
                )
                // Stop at the first report that was not accepted
                if (response == null) {
                    break
                }
                // A file is deleted only after its own upload returned a response, so a break
                // leaves that file and every later one in place.
                file.delete()
            }
            // The directory is listed again so that files that were not accepted, or that were
            // written in the meantime, keep the loop going.
            val files = getCrashDir(context).listFiles()
            if (files == null || files.isEmpty()) {
                return
            }
            delay(60_000L)
        }
    }

    @Throws(IOException::class)
    fun recordExitReasons(context: Context) {
        val prefs = context.getSharedPreferences("jarvis-crash", Context.MODE_PRIVATE)
        // Exits at or before this value were handled earlier. The default of 0 makes every
        // returned exit count as new.
        val lastProcessed = prefs.getLong("lastExitTimestamp", 0L)
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        val exits = runCatching { manager.getHistoricalProcessExitReasons(context.packageName, 0, 20) }
            .getOrNull() ?: return
        var latest = lastProcessed
        for (exitInfo in exits) {
            if (exitInfo.timestamp <= lastProcessed) {
                continue
            }
            // The saved timestamp advances for ignored exits too, so they are not looked at again.
            // For example, a saved value of 1000 with exits at 1500 (user requested) and 1200
            // (crash) writes exit-1200.txt and saves 1500.
            if (exitInfo.timestamp > latest) {
                latest = exitInfo.timestamp
            }
            val reason = exitInfo.reason
            if (reason in ignoredReasons) {
                continue
            }
            val trace = readTrace(exitInfo)
            val reasonName = when (reason) {
                ApplicationExitInfo.REASON_SIGNALED -> "signaled"
                ApplicationExitInfo.REASON_LOW_MEMORY -> "low-memory"
                ApplicationExitInfo.REASON_CRASH -> "crash"
                ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash-native"
                ApplicationExitInfo.REASON_ANR -> "anr"
                ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "init-failure"
                ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "permission-change"
                ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "excessive-resource-use"
                ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "dependency-died"
                ApplicationExitInfo.REASON_OTHER -> "other"
                else -> "reason-$reason"
            }
            val report = buildString {
                append("kind: exit-").append(reasonName).append('\n')
                append("at: ").append(exitInfo.timestamp).append('\n')
                append("app: 470813").append('\n')
                append("process: ").append(exitInfo.processName).append('\n')
                append("importance: ").append(exitInfo.importance).append('\n')
                append("pss-kb: ").append(exitInfo.pss).append(" rss-kb: ").append(exitInfo.rss).append('\n')
                append("status: ").append(exitInfo.status).append('\n')
                append("headline: ").append(exitInfo.description.orEmpty()).append("\n\n")
                trace?.let { append(it) }
            }
            // Files are named by timestamp, so two exits with the same timestamp write one file,
            // and the one later in the list wins.
            val reportFile = File(getCrashDir(context), "exit-${exitInfo.timestamp}.txt")
            reportFile.writeText(report)
        }
        // The value is saved once after the loop. An exception inside the loop skips this save.
        if (latest > lastProcessed) {
            prefs.edit().putLong("lastExitTimestamp", latest).apply()
        }
    }

    /** Posts one report to the door; the door's answer, or null when it did not take the report. */
    fun upload(device: String, base: String, text: String): String? =
        runCatching {
            val request = Request.Builder()
                .url("$base/door/crash")
                .header("X-Jarvis-Device", device)
                .post(text.toRequestBody("text/plain; charset=utf-8".toMediaType()))
                .build()
            // use closes the response on both paths. runCatching turns any URL, network or body
            // error into null, the same result as a status that is not successful.
            uploadClient.newCall(request).execute().use { if (it.isSuccessful) it.body.string() else null }
        }.getOrNull()

    private val uploadClient = OkHttpClient()

    private fun readTrace(exitInfo: ApplicationExitInfo): String? {
        return runCatching<String?> {
            val inputStream = exitInfo.traceInputStream
            if (inputStream == null) {
                null
            } else {
                // The trace is decoded as UTF-8 and then cut to 48000 characters, not bytes. A
                // missing stream or a read error gives null, and the report is then written
                // without a trace.
                inputStream.use { stream ->
                    String(stream.readBytes(), Charsets.UTF_8).take(48000)
                }
            }
        }.getOrNull()
    }
}
