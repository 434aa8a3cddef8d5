/*
 * Checks camera and microphone runtime permissions, asks for them through the handler stored in
 * permissionHandler when they are missing, and picks the camera to use for a request. Each ensure
 * method returns at once if the permission is already granted. Otherwise it asks the handler with
 * a 20-second timeout and throws IllegalStateException if no handler is set or the permission is
 * not granted. permissionHandler must therefore be assigned before an ensure call can succeed for
 * a permission that is not yet held.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

class CameraPermissionHelper(val context: Context) {

  @Volatile var owner: Any? = null

  @Volatile var permissionHandler: SlotHolder? = null

  suspend fun ensureCameraPermission() {
    if (SelfPermission.check(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      return
    }
    // The volatile field is read once into a local, so another thread reassigning it cannot change
    // the handler between the null check and the request.
    val handler = permissionHandler
        ?: error("CAMERA_PERMISSION_REQUIRED: grant Camera permission")

    val grants = handler.requestPermissions(
        permissions = listOf(Manifest.permission.CAMERA),
        timeoutMs = 20000,
    )
    // A missing key counts as denied, because null == true is false.
    val granted = grants[Manifest.permission.CAMERA] == true
    if (!granted) {
      error("CAMERA_PERMISSION_REQUIRED: grant Camera permission")
    }
  }

  suspend fun ensureMicPermission() {
    if (SelfPermission.check(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      return
    }
    val handler = permissionHandler
        ?: error("MIC_PERMISSION_REQUIRED: grant Microphone permission")

    val grants =
        handler.requestPermissions(
            permissions = listOf(Manifest.permission.RECORD_AUDIO),
            timeoutMs = 20000,
        )
    val granted = grants[Manifest.permission.RECORD_AUDIO] == true
    if (!granted) {
      error("MIC_PERMISSION_REQUIRED: grant Microphone permission")
    }
  }

  /** Returns "front" or "back" from the request's "facing" field, or null for anything else. */
  fun extractFacing(params: JsonMap): String? =
      JsonConversions.element(params, "facing")?.let { JsonText.stringOrNull(it) }
          ?.trim()
          ?.lowercase()
          ?.takeIf { it == "front" || it == "back" }

  fun resolveCameraSelector(
      provider: CameraProviderHandle,
      facing: String?,
      deviceId: String?,
  ): CameraChoice {
    // An empty deviceId is treated like null and falls through to the facing choice.
    if (!deviceId.isNullOrEmpty()) {
      val available =
          provider.availableCameraInfos()
          .mapNotNull { extractCameraId(it) }
      val found = available.any { it == deviceId }
      if (!found) {
        error("INVALID_REQUEST: unknown camera deviceId '$deviceId'")
      }
      return CameraChoice(
                linkedSetOf(CameraIdFilter(this, deviceId)),
                              )
    }

    // Any value other than "front", including null, selects the back camera. For example, " Front
    // " passed through extractFacing becomes "front" and yields FRONT.
    return if (facing == "front") CameraChoice.FRONT else CameraChoice.BACK
  }

  companion object {
    /** Reads the Camera2 id behind a camera info, or null when it cannot be unwrapped. */
    @JvmStatic
    fun extractCameraId(cameraInfo: CameraInfo): String? =
        runCatching {
          // runCatching turns both a failed unwrap and the IllegalArgumentException into a null
          // result.
          val info = SharedUtils.unwrapAs(cameraInfo, Camera2Info::class)
              ?: throw IllegalArgumentException("Could not unwrap $cameraInfo as Camera2CameraInfo!")
          info.cameraId
        }.getOrNull()
  }
}
