/*
 * Plays a 16-bit mono PCM clip once through a static-mode AudioTrack, suspending until the
 * playback head reaches the last frame or the track stops playing. Before writing, it puts a new
 * session into the shared holder under its lock and runs the previous session's action first, so
 * only the newest playback stays registered. Afterwards the session is cleared and the track torn
 * down, and only then is any playback failure rethrown.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AudioPlaybackCoroutine(
    private val sampleRate: Int,
    private val pcm: ByteArray,
    private val sessionHolder: PlaybackSessionHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val minSize = AudioTrack.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        if (minSize <= 0) {
            Check.illegalState("AudioTrack buffer unavailable")
            return
        }

        // Static mode needs the whole clip in the buffer, so the size is the larger of the minimum
        // and the clip length: a minimum of 3,840 with a 32,000-byte clip gives 32,000.
        val player = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build(),
            )
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(minSize.coerceAtLeast(pcm.size))
            .build()

        val done = Completion()
        val session = ActionHandle(4, StopCallback(done, scope, player, 6))
        // Replace the current session, running the previous one's action first.
        synchronized(sessionHolder.lock) {
            val previous = sessionHolder.current as ActionHandle?
            if (previous != null) {
                (previous.action as Action).run()
            }
            sessionHolder.current = session
        }

        // runCatching also catches cancellation, so the teardown below runs before the failure is
        // rethrown at the end.
        val failure = runCatching {
            val written = player.write(pcm, 0, pcm.size)
            check(written == pcm.size) { "AudioTrack write failed" }
            // 16-bit mono: two bytes per frame.
            val frameCount = pcm.size / 2
            player.play()
            while (player.playState == AudioTrack.PLAYSTATE_PLAYING) {
                val current = player.playbackHeadPosition
                if (current >= frameCount) {
                    done.complete(Unit)
                    break
                }
                delay(20L)
            }
            // An early stop leaves done unset, and completing it here keeps await from suspending.
            if (!done.isCompleted()) {
                done.complete(Unit)
            }
            done.await()
        }

        sessionHolder.clear(session)
        // Each call is wrapped so that a track in an unexpected state cannot keep release from
        // running.
        runCatching { player.pause() }
        runCatching { player.flush() }
        runCatching { player.stop() }
        player.release()

        failure.onFailure { throw it }
    }
}
