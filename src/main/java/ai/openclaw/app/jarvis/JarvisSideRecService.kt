package ai.openclaw.app.jarvis

import android.app.Service
import android.content.Intent
import android.media.MediaRecorder
import android.os.IBinder
import android.util.Log
import java.io.File
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import unnamed.BuzzPattern
import unnamed.HapticPatterns
import unnamed.MultiActionLambda
import unnamed.SideRecUploader

/**
 * Side-key recording: a start while idle records the microphone into side-rec/ under an ongoing
 * notification; a second start or its Stop ends the recording and sends the recordings to the door.
 */
class JarvisSideRecService : Service() {
  private var recorder: MediaRecorder? = null

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    when {
      SideRecUploader.activeRecording != null -> stopRecording()
      intent?.action != ACTION_STOP -> startRecording()
      else -> stopSelf()
    }
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    recorder?.release()
    recorder = null
    SideRecUploader.activeRecording = null
    super.onDestroy()
  }

  private fun startRecording() {
    val startedAt = System.currentTimeMillis()
    val name = Instant.ofEpochMilli(startedAt).atZone(ZoneId.systemDefault()).format(SideRecUploader.FILE_TIME_FORMAT)
    val file = File(File(filesDir, "side-rec").apply { mkdirs() }, "rec-$name.m4a")
    val rec = MediaRecorder(this)
    try {
      rec.setAudioSource(MediaRecorder.AudioSource.MIC)
      rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
      rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      rec.setOutputFile(file.path)
      rec.prepare()
      rec.start()
    } catch (t: Throwable) {
      rec.release()
      Log.w(TAG, "record: ${t.message}")
      stopSelf()
      return
    }
    recorder = rec
    SideRecUploader.activeRecording = file
    startForeground(NOTIFICATION_ID, SideRecUploader.buildNotification(this, startedAt))
    SideRecUploader.buzz(this, buzzPattern("startBuzz", 3))
  }

  private fun stopRecording() {
    recorder?.let { rec ->
      // stop() throws when nothing was captured; the empty file is then never listed for upload.
      runCatching { rec.stop() }
      rec.release()
    }
    recorder = null
    SideRecUploader.activeRecording = null
    SideRecUploader.buzz(this, buzzPattern("stopBuzz", 4))
    stopForeground(STOP_FOREGROUND_REMOVE)
    SideRecUploader.lastUploadTime = System.currentTimeMillis()
    SideRecUploader.uploadJob = SideRecUploader.scope.launch { SideRecUploader.uploadRecordings(applicationContext) }
    stopSelf()
  }

  /** The start (3) or stop (4) pattern, picked by whether the motor has amplitude control. */
  @Suppress("UNCHECKED_CAST")
  private fun buzzPattern(name: String, id: Int) =
    MultiActionLambda(1, SideRecUploader, HapticPatterns::class.java, name, "$name(Z)Lunnamed/HapticPattern;", 0, 0, id) as (Boolean) -> BuzzPattern

  private companion object {
    const val TAG = "JarvisSideRec"
    const val ACTION_STOP = "ai.openclaw.app.jarvis.SIDE_REC_STOP"
    /** The Stop action's request code, also the notification's id. */
    const val NOTIFICATION_ID = 1397900611
  }
}
