package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Kind 1: a voice manager's listen loop, launched by TalkModeTask 1. It is the SpeechEventSink the
 * recognizer's listener hands its events to (through TalkSpeechCoroutine 0), and it takes them in
 * order: words heard so far become the live transcript, the input level a level from 0 to 1, a
 * finished phrase a turn; a recognizer that stopped listens again after a short cooldown.
 * completion is the compiled lambda's, which nothing reads.
 */
class ListenLoop(
  private val manager: TalkModeManager,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  val kind: Int,
) : SpeechEventSink, suspend (CoroutineScope) -> Unit {
  private val events = Channel<SpeechEvent>(Channel.UNLIMITED)

  init {
    manager.sink = this
  }

  override fun onEvent(event: SpeechEvent, atMs: Long?) {
    events.trySend(event)
  }

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      for (event in events) {
        when (event) {
          is SpeechEvent.Partial -> manager.liveTranscript.value = event.text
          // The recognizer reports about -2 dB in silence and up to 10 dB for loud speech.
          is SpeechEvent.Level -> manager.level.value = ((event.rmsDb + 2f) / 12f).coerceIn(0f, 1f)
          is SpeechEvent.Final -> manager.heard(event.text)
          SpeechEvent.Ended -> manager.listenAgain()
        }
      }
    } finally {
      if (manager.sink === this) manager.sink = null
    }
  }
}
