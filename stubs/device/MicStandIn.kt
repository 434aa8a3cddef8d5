/*
 * Stand-in for the microphone under Robolectric: a MediaRecorder shadow that, on stop, writes one
 * byte for each millisecond recorded to the output file (Robolectric's own recorder writes nothing).
 * Tests and StartApp install it with @Config(shadows = MicStandIn.class).
 */
package stubs.device

import android.media.MediaRecorder
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class MicStandIn : ShadowMediaRecorder() {
  private var startedAt = 0L

  @Implementation
  override fun start() {
    super.start()
    startedAt = System.currentTimeMillis()
  }

  @Implementation
  override fun stop() {
    super.stop()
    File(outputPath).writeBytes(ByteArray((System.currentTimeMillis() - startedAt).toInt()))
  }
}
