/*
 * Uploads finished side-key recordings from the app's side-rec folder to the paired door, and
 * builds the vibration and notification pieces used by JarvisSideRecService. uploadRecordings is
 * the main path. It takes uploadLock, prunes side-rec/sent and gets the pending files from
 * listRecordings. It then finds a reachable base URL through ChatSource and calls uploadFile for
 * each file while holding a partial wake lock. activeRecording is read once per run and excluded
 * from the list, so it must be set before its file appears in side-rec. buildNotification calls
 * ensureChannel first, because the channel must exist before a notification can use it.
 */
package unnamed

import ai.openclaw.app.NodeApp
import ai.openclaw.app.R
import ai.openclaw.app.jarvis.JarvisSideRecService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.VibratorManager
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.coroutines.executeAsync
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.json.JSONObject

/**
 * Ships recordings to the door and, on success, moves them into side-rec/sent/, where they are
 * kept for two weeks. Holds a partial wake lock while the transfer runs.
 */
object SideRecUploader : HapticPatterns {
    /**
     * Used only through tryLock in uploadRecordings, so a second caller returns instead of
     * queueing.
     */
    val uploadLock = Mutex()

    /** The recording being written right now; it is never uploaded. */
    @Volatile var activeRecording: File? = null
    @Volatile var lastUploadTime = 0L

    var uploadJob: Job? = null

    /** Vibration amplitudes rising in even steps up to full strength. */
    val RAMP_AMPLITUDES = intArrayOf(40, 83, 126, 169, 212, 255)

    /** A short pulse, then a long one. */
    val SHORT_LONG_TIMINGS = longArrayOf(0L, 150L, 120L, 450L)

    /** Three long pulses. */
    val THREE_LONG_TIMINGS = longArrayOf(0L, 450L, 120L, 450L, 120L, 450L)

    /**
     * Fields run from largest to smallest with zero padding, so strings in this format sort in
     * time order.
     */
    val FILE_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")

    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings, and Dispatchers.IO
     * suits the blocking file and network work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A single client, built on the first uploadFile call and shared by every upload after that.
     */
    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Uploads every finished recording. A failed upload leaves the file for next time. Returns at
     * once if another upload is already running.
     */
    suspend fun uploadRecordings(context: Context) {
        // tryLock does not suspend. The try starts only after the lock is won, so the unlock in
        // the outer finally never runs for a caller that did not hold it.
        if (!uploadLock.tryLock()) return
        try {
            val root = File(context.applicationContext.filesDir, "side-rec")
            root.mkdirs()
            val sent = File(root, "sent")
            sent.mkdirs()
            // Uploaded recordings are kept for two weeks, then dropped.
            val now = System.currentTimeMillis()
            // listFiles returns null on an I/O error, and orEmpty treats that as no files.
            for (old in sent.listFiles().orEmpty()) {
                // SENT_RETENTION_MS is 1,209,600,000 ms, so a file last modified 15 days ago is
                // deleted and one from 13 days ago is kept.
                if (old.isFile && now - old.lastModified() > SENT_RETENTION_MS) old.delete()
            }
            val pending = listRecordings(root, activeRecording)
            if (pending.isEmpty()) return
            // Precondition: the context passed in must itself be the NodeApp, or this cast throws
            // ClassCastException.
            val app = context as NodeApp
            val config = app.runtimeConfig
            // This value is sent as the X-Jarvis-Device header on each PUT.
            val device = config.pairedDevice()
            if (device == null) {
                Log.w(TAG, "not paired with a door")
                return
            }
            // The last known door address first; otherwise the first reachable candidate.
            var baseUrl = ChatSource.current.baseUrl.value
            // A cached URL that no longer answers is dropped so that the candidate list is
            // searched instead.
            if (baseUrl != null && !ChatSource.isReachable(baseUrl)) baseUrl = null
            if (baseUrl == null) baseUrl = ChatSource.findReachable(config.doorUrls.value)
            if (baseUrl == null) {
                Log.i(TAG, "door not reachable; ${pending.size} recording(s) wait")
                return
            }
            val power = app.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wake = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:side-rec-upload")
            // 30 * 60 * 1000 = 1,800,000 ms, so the lock lets go by itself if the uploads run
            // longer than half an hour.
            wake.acquire(UPLOAD_WAKE_LOCK_TIMEOUT_MS)
            try {
                for (file in pending) {
                    // Files go one at a time in name order. A failure on one file does not stop
                    // the files after it.
                    runCatching { uploadFile(baseUrl, device, file) }
                        .onSuccess { file.renameTo(File(sent, file.name)) }
                        .onFailure { t ->
                            // The file stays; the next attempt takes it again.
                            Log.w(TAG, "upload ${file.name}: ${t.message}")
                        }
                }
            } finally {
                // The timeout may already have released the lock, and calling release on a lock
                // that is not held throws.
                if (wake.isHeld) wake.release()
            }
        } finally {
            uploadLock.unlock()
        }
    }

    /**
     * Vibrates the pattern picked for whether the motor has amplitude control. A missing motor or
     * a failing call is ignored.
     */
    fun buzz(service: JarvisSideRecService, patternFor: (Boolean) -> BuzzPattern) {
        try {
            val vibrator =
                service.getSystemService(VibratorManager::class.java)?.defaultVibrator ?: return
            // The callback picks a pattern based on whether the motor can vary its strength.
            val pattern = patternFor(vibrator.hasAmplitudeControl())
            val amplitudes = pattern.amplitudes
            val timings = pattern.timings
            if (amplitudes != null) {
                // timings and amplitudes must be the same length, as THREE_LONG_TIMINGS and
                // RAMP_AMPLITUDES are (6 each). A mismatch makes createWaveform throw, and the
                // catch below absorbs it. A repeat index of -1 plays the pattern once.
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
            } else {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
            }
        } catch (t: Throwable) {
            Log.w(TAG, "buzz: ${t.message}")
        }
    }

    fun ensureChannel(context: Context) {
        val nm = context.getSystemService(NotificationManager::class.java)
        // Runs before every notification build, so calls after the first one return here.
        if (nm.getNotificationChannel(CHANNEL_ID) != null) return
        // IMPORTANCE_LOW posts without sound, and vibration is turned off on the channel as well.
        val channel = NotificationChannel(CHANNEL_ID, "Side-key recording", NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
            enableVibration(false)
        }
        nm.createNotificationChannel(channel)
    }

    /** Ongoing notification for a running recording, with a Stop action. */
    fun buildNotification(service: JarvisSideRecService, startedAt: Long): Notification {
        val context = service.applicationContext
        ensureChannel(context)
        // The Stop action sends ACTION_STOP to the service. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        val stop =
            PendingIntent.getService(
                context,
                REQ_STOP,
                Intent(context, JarvisSideRecService::class.java).setAction(ACTION_STOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // Uses the device's zone, so a recording started at 14:05 local time shows "Since 14:05".
        val since = Instant.ofEpochMilli(startedAt).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("HH:mm"))
        // setWhen together with setUsesChronometer shows a timer counting up from startedAt.
        // setOnlyAlertOnce keeps rebuilds of this notification from alerting again.
        return Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.status_recording)
            .setContentTitle("Jarvis is recording")
            .setContentText("Since $since. Hold the side key again, or tap Stop.")
            .setWhen(startedAt)
            .setShowWhen(true)
            .setUsesChronometer(true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(
                Notification.Action.Builder(
                    Icon.createWithResource(context, R.drawable.pause),
                    "Stop",
                    stop,
                ).build(),
            )
            .build()
    }

    /** Finished recordings only: pending rec-*.m4a, in chronological (= filename) order. */
    fun listRecordings(root: File, exclude: File?): List<File> =
        root.listFiles().orEmpty()
            .filter { it.isFile && it.name.startsWith("rec-") }
            .filter { it.name.endsWith(".m4a") }
            .filter { it.length() > 0 && it != exclude }
            .sortedBy { it.name }

    /** PUTs one recording and checks that the door kept every byte. */
    suspend fun uploadFile(baseUrl: String, device: String, file: File) {
        // Captured before the PUT and compared with the size the door reports afterwards.
        val expectedSize = file.length()
        // toHttpUrl throws on a malformed baseUrl. The query values are URL-encoded, and mtime is
        // sent as epoch milliseconds.
        val url =
            "$baseUrl/door/backup/file".toHttpUrl().newBuilder()
                .addQueryParameter("path", "JarvisRec/${file.name}")
                .addQueryParameter("mtime", file.lastModified().toString())
                .build()
        val request =
            Request.Builder()
                .url(url)
                .header("X-Jarvis-Device", device)
                .put(file.asRequestBody("audio/mp4".toMediaType()))
                .build()
        // executeAsync suspends instead of blocking a thread, and use closes the response on every
        // path.
        httpClient.newCall(request).executeAsync().use { response ->
            if (!response.isSuccessful) error("HTTP ${response.code}")
            val storedSize =
                try {
                    // A missing "size" field or a body that is not JSON yields -1. listRecordings
                    // only passes files longer than zero, so -1 never matches and the upload
                    // counts as failed.
                    JSONObject(response.body.string()).optLong("size", -1L)
                } catch (t: Throwable) {
                    -1L
                }
            // error throws IllegalStateException. The runCatching in uploadRecordings catches it,
            // and the file stays in place for a retry.
            if (storedSize != expectedSize) error("the door kept $storedSize of $expectedSize bytes")
        }
        Log.i(TAG, "uploaded ${file.name} ($expectedSize bytes)")
    }

    private const val TAG = "JarvisSideRec"
    private const val CHANNEL_ID = "jarvis.siderec"
    private const val ACTION_STOP = "ai.openclaw.app.jarvis.SIDE_REC_STOP"
    private const val REQ_STOP = 1397900611
    private const val UPLOAD_WAKE_LOCK_TIMEOUT_MS = 30 * 60 * 1000L
    private const val SENT_RETENTION_MS = 14 * 24 * 60 * 60 * 1000L
}
