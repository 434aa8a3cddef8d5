/*
 * Wraps a lazily built capture session and forwards level changes, request creation and capture
 * submission to it. Before each submission, it checks whether any request's effective mode
 * resolves to 2 while the camera config's torch state reads 1. If so, it launches a follow-up
 * block on the scheduler's scope after the submission returns, passing it the result. The torch
 * capability is read lazily from the camera on first use.
 */
package unnamed

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import kotlinx.coroutines.launch

class CameraCaptureController(
    camera: CameraHandle,
    val cameraRepository: CameraRepository,
    val scheduler: CaptureScheduler,
    val cameraConfig: CameraSettings
) : CaptureHandler {

    /**
     * Lazy, so the camera is first consulted inside submitCaptureRequests.
     */
    private val torchEnabled: Boolean by lazy(CapabilityInitializer(camera, 1))

    private val controller: CaptureSession by lazy(InstanceInitializer(10, this))

    override fun setLevel(level: Int) {
        controller.level = level
    }

    override fun createRequest(first: Int, second: Int): CaptureRequestSpec {
        return CaptureRequestSpec(
            controller,
            first,
            second
        )
    }

    override suspend fun submitCaptureRequests(
        requests: List<CaptureItem>,
        captureMode: Int,
        params: CaptureParams,
        firstOption: Int,
        secondOption: Int,
        thirdOption: Int
    ): List<*> {
        var runAfterCapture = false
        // A request counts when its effective mode resolves to 2.
        if (requests.any { request ->
                val enabled = torchEnabled
                var mode = request.mode
                // With captureMode 3 and no torch capability, the mode is forced to 4, so no
                // request counts. Otherwise mode -1 or 5 becomes 2 and counts, and other modes are
                // kept. For example, captureMode 1 with request mode 5 gives 2, which counts.
                val forced =
                    if (captureMode == 3 && !enabled) 4
                    else if (mode == -1 || mode == 5) 2
                    else -1
                if (forced != -1) {
                    mode = forced
                }
                mode == 2
            }
        ) {
            // Read only when some request counts, because any() stops at the first match.
            if (cameraConfig.torchState.current() == 1) {
                runAfterCapture = true
            }
        }
        // Submission always happens. The flag only decides whether the follow-up launch runs
        // afterwards.
        val result = controller.submit(requests, captureMode, params, firstOption, secondOption, thirdOption)
        if (runAfterCapture) {
            scheduler.scope.launch(block = SuspendBlock(result, this, null, 13))
        }
        return result
    }

    companion object {
        /**
         * Evaluated once, when the class is initialized.
         */
        val hasTorchQuirk: Boolean =
            QuirkLookup.get().find(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
    }
}
