/*
 * Stand-in for CameraX (not served by any registry here), which the camera commands call. It builds
 * with the app, under the names the app calls CameraX by: CameraProviderHandle (ProcessCameraProvider
 * with the use cases it binds), CameraInfo, Camera2Info (Camera2CameraInfo), CameraChoice
 * (CameraSelector), CameraFilter, ImageCaptureException, OutputFileResults (ImageCapture.OutputFileResults),
 * OnImageSavedCallback, BindingBase (VideoRecordEvent), RecordingStatusEvent, FinalizeEvent and
 * ActiveRecording (Recording). It lists the lenses of the phone's CameraManager and opens none: a
 * photo is a 640x480 JPEG filled with the lens's colour (back blue, front green, others grey)
 * showing the camera id and the time, tagged with the EXIF orientation a phone held upright gives
 * (6 for the back lens, 8 for the front); a recording is such stills, one for each half second
 * recorded, written one after another.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ExifInterface
import android.net.Uri
import androidx.core.util.Consumer
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.reflect.KClass

/** One lens: its Camera2 id and which way it faces (CameraCharacteristics.LENS_FACING_*). */
class CameraInfo(@JvmField val id: String, @JvmField val lensFacing: Int)

/** The Camera2 side of a CameraInfo: its camera id. */
class Camera2Info(val cameraId: String)

/** Camera2CameraInfo.from: unwraps a CameraInfo as [type] (only Camera2Info), or null. */
object SharedUtils {
  fun <T : Any> unwrapAs(info: CameraInfo, type: KClass<T>): T? = if (type == Camera2Info::class) type.javaObjectType.cast(Camera2Info(info.id)) else null
}

/** Narrows the available lenses to the ones a selector may use. */
interface CameraFilter {
  fun filter(infos: List<CameraInfo>): List<CameraInfo>
}

/** Which lens to use: the first left by the filters, of the given facing when one is given. */
class CameraChoice(private val filters: Set<CameraFilter>, private val lensFacing: Int? = null) {
  fun select(infos: List<CameraInfo>): CameraInfo? =
    filters.fold(infos.filter { lensFacing == null || it.lensFacing == lensFacing }) { left, filter -> filter.filter(left) }.firstOrNull()

  companion object {
    @JvmField val FRONT = CameraChoice(emptySet(), CameraCharacteristics.LENS_FACING_FRONT)
    @JvmField val BACK = CameraChoice(emptySet(), CameraCharacteristics.LENS_FACING_BACK)
  }
}

/** A failed capture: its CameraX error number, message and cause. */
class ImageCaptureException(@JvmField val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

/** A saved capture: where it went. */
class OutputFileResults(val savedUri: Uri?)

/** ImageCapture.OnImageSavedCallback. */
interface OnImageSavedCallback {
  fun onImageSaved(results: OutputFileResults)

  fun onError(error: ImageCaptureException)
}

/** A recording's event. */
abstract class BindingBase

/** A recording goes on. */
class RecordingStatusEvent : BindingBase()

/** A recording ended: errorCode 0 when its file is complete, else why not. */
class FinalizeEvent(@JvmField val errorCode: Int, @JvmField val cause: Throwable?) : BindingBase()

/** A running recording; stop ends it. */
class ActiveRecording(private val onStop: () -> Unit) {
  private var stopped = false

  fun stop() {
    if (!stopped) {
      stopped = true
      onStop()
    }
  }
}

/** The phone's cameras as CameraX offers them, with a photo and a video use case for any lens. */
class CameraProviderHandle private constructor(context: Context) {
  private val manager = context.getSystemService(CameraManager::class.java)!!

  fun availableCameraInfos(): List<CameraInfo> =
    manager.cameraIdList.map { CameraInfo(it, manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ?: CameraCharacteristics.LENS_FACING_EXTERNAL) }

  /** Takes a photo with the selected lens into [file]; the callback hears of it on [executor]. */
  fun takePicture(selector: CameraChoice, file: File, executor: Executor, callback: OnImageSavedCallback) {
    val info = selector.select(availableCameraInfos())
    executor.execute {
      if (info == null) {
        callback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "No available camera can be found", null))
        return@execute
      }
      try {
        file.writeBytes(still(info))
        ExifInterface(file.path).apply {
          setAttribute(ExifInterface.TAG_ORIENTATION, if (info.lensFacing == CameraCharacteristics.LENS_FACING_FRONT) "8" else "6")
          saveAttributes()
        }
        callback.onImageSaved(OutputFileResults(Uri.fromFile(file)))
      } catch (e: Exception) {
        callback.onError(ImageCaptureException(ERROR_FILE_IO, "Failed to write the photo", e))
      }
    }
  }

  /** Starts recording the selected lens into [file]; the listener hears its events on [executor]. */
  fun startRecording(selector: CameraChoice, file: File, withAudio: Boolean, executor: Executor, listener: Consumer<in BindingBase>): ActiveRecording {
    val info = selector.select(availableCameraInfos()) ?: throw IllegalArgumentException("No available camera can be found")
    val started = System.currentTimeMillis()
    executor.execute { listener.accept(RecordingStatusEvent()) }
    return ActiveRecording {
      val stills = maxOf(1L, (System.currentTimeMillis() - started) / 500)
      executor.execute {
        val event =
          try {
            file.outputStream().use { out -> repeat(stills.toInt()) { out.write(still(info)) } }
            FinalizeEvent(0, null)
          } catch (e: Exception) {
            FinalizeEvent(ERROR_ENCODING_FAILED, e)
          }
        listener.accept(event)
      }
    }
  }

  private fun still(info: CameraInfo): ByteArray {
    val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(
      when (info.lensFacing) {
        CameraCharacteristics.LENS_FACING_BACK -> Color.rgb(21, 101, 192)
        CameraCharacteristics.LENS_FACING_FRONT -> Color.rgb(46, 125, 50)
        else -> Color.rgb(97, 97, 97)
      },
    )
    val paint = Paint().apply { color = Color.WHITE; textSize = 40f; isAntiAlias = true }
    canvas.drawText("camera ${info.id}", 40f, 200f, paint)
    canvas.drawText(SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date()), 40f, 260f, paint)
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    return out.toByteArray()
  }

  companion object {
    const val ERROR_FILE_IO = 1
    const val ERROR_INVALID_CAMERA = 5
    const val ERROR_ENCODING_FAILED = 6

    @JvmStatic
    fun getInstance(context: Context): CameraProviderHandle = CameraProviderHandle(context.applicationContext)
  }
}
