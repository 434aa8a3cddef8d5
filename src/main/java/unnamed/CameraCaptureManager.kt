package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject as JsonPayload
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** What the camera HUD shows. */
enum class HudKind { Photo, Recording }

/** A photo being taken: the file it goes to and the caller waiting for it. */
class PendingCapture(@JvmField val file: File, @JvmField val continuation: CaptureContinuation)

/** The photo's saved-or-failed callback: TaskRunnable 2 reads the saved photo, 1 reports the failure. */
class PhotoCaptureCallback(@JvmField var pending: PendingCapture?) : OnImageSavedCallback {
  override fun onImageSaved(results: OutputFileResults) = TaskRunnable(2, this, results).run()

  override fun onError(error: ImageCaptureException) = TaskRunnable(1, this, error).run()
}

/** A waiting CancellableContinuation as the capture callback resumes it: with the photo, or with a FailureResult for its failure. */
class CaptureContinuation(private val continuation: CancellableContinuation<Any?>) {
  fun resume(result: Any?) = continuation.resumeWith(if (result is FailureResult) Result.failure(result.exception) else Result.success(result))
}

/** Keeps the lens with this Camera2 id. */
class CameraIdFilter(private val helper: CameraPermissionHelper, private val deviceId: String) : CameraFilter {
  override fun filter(infos: List<CameraInfo>): List<CameraInfo> = infos.filter { CameraPermissionHelper.extractCameraId(it) == deviceId }
}

/** A job a listener completes with a value (a recording's end), or talk mode's listen loop. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
interface RecognitionJob : Job {
  fun complete(value: Any?): Boolean
}

/** A RecognitionJob over a CompletableDeferred, whose value the recorder awaits. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class RecognitionJobImpl(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) : RecognitionJob, Job by deferred {
  override fun complete(value: Any?): Boolean = deferred.complete(value)
}

/**
 * The camera commands: the lenses, a photo (turned upright by its EXIF orientation, scaled to
 * maxWidth, JPEG) and a clip (mp4). While one runs, [hud] shows its state; only the capture that
 * set it clears it, so a later one's state stays.
 */
class CameraCaptureManager(
  private val context: Context,
  private val permissions: CameraPermissionHelper,
  private val hud: MutableStateFlow<CameraHudState?>,
) {
  private val provider by lazy { CameraProviderHandle.getInstance(context) }
  private val executor = Dispatchers.IO.asExecutor()
  private val tokens = AtomicLong()

  fun list(): List<CameraDeviceInfo> =
    provider.availableCameraInfos().map { info ->
      val position = when (info.lensFacing) { 0 -> "front"; 1 -> "back"; else -> "external" }
      val id = CameraPermissionHelper.extractCameraId(info) ?: ""
      CameraDeviceInfo(id, "${position.replaceFirstChar { it.uppercase() }} camera $id", position, if (position == "external") "external" else "builtIn")
    }

  /** params: facing, deviceId, maxWidth (default 1600), quality (0.1 to 1, default 0.9). */
  suspend fun snap(params: JsonMap): JsonPayload {
    permissions.ensureCameraPermission()
    val selector = permissions.resolveCameraSelector(provider, permissions.extractFacing(params), text(params, "deviceId"))
    val maxWidth = (text(params, "maxWidth")?.toIntOrNull() ?: 1600).coerceIn(1, 4096)
    val quality = (text(params, "quality")?.toDoubleOrNull() ?: 0.9).coerceIn(0.1, 1.0)
    return showing(HudKind.Photo, "Taking photo\u2026") {
      val file = File.createTempFile("snap-", ".jpg", context.cacheDir)
      val saved =
        suspendCancellableCoroutine { continuation ->
          provider.takePicture(selector, file, executor, PhotoCaptureCallback(PendingCapture(file, CaptureContinuation(continuation))))
        } as KeyValue<*, *>
      val photo = BitmapFactory.decodeByteArray(saved.first as ByteArray, 0, (saved.first as ByteArray).size) ?: error("CAMERA_UNAVAILABLE: photo cannot be read")
      val degrees = when (saved.second as Int) { 3 -> 180f; 6 -> 90f; 8 -> 270f; else -> 0f }
      val upright = if (degrees == 0f) photo else Bitmap.createBitmap(photo, 0, 0, photo.width, photo.height, Matrix().apply { postRotate(degrees) }, true)
      val scaled = PhotoRepository.scaleToWidth(upright, maxWidth)
      buildJsonObject {
        put("format", "jpg")
        put("base64", PhotoRepository.encodeBase64(scaled, Bitmap.CompressFormat.JPEG, quality))
        put("width", scaled.width)
        put("height", scaled.height)
      }
    }
  }

  /** params: facing, deviceId, durationMs (200 to 60000, default 3000), includeAudio (default true). */
  suspend fun clip(params: JsonMap): JsonPayload {
    permissions.ensureCameraPermission()
    val includeAudio = text(params, "includeAudio")?.toBooleanStrictOrNull() ?: true
    if (includeAudio) permissions.ensureMicPermission()
    val selector = permissions.resolveCameraSelector(provider, permissions.extractFacing(params), text(params, "deviceId"))
    val durationMs = (text(params, "durationMs")?.toLongOrNull() ?: 3000L).coerceIn(200L, 60_000L)
    return showing(HudKind.Recording, "Recording\u2026") {
      val file = File.createTempFile("clip-", ".mp4", context.cacheDir)
      try {
        val job = RecognitionJobImpl()
        val recording = provider.startRecording(selector, file, includeAudio, executor, EventConsumer(0, job))
        try {
          delay(durationMs)
        } finally {
          recording.stop()
        }
        val end = job.deferred.await() as FinalizeEvent
        if (end.errorCode != 0) error("CAMERA_UNAVAILABLE: clip failed (error ${end.errorCode})")
        buildJsonObject {
          put("format", "mp4")
          put("base64", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
          put("durationMs", durationMs)
          put("hasAudio", includeAudio)
        }
      } finally {
        file.delete()
      }
    }
  }

  private suspend fun <T> showing(kind: HudKind, message: String, block: suspend () -> T): T {
    val token = tokens.incrementAndGet()
    hud.value = CameraHudState(token, kind, message)
    try {
      return block()
    } finally {
      hud.update { if (it?.token == token) null else it }
    }
  }
}
