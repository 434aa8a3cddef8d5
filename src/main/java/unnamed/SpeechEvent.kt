package unnamed

/** One event of a voice manager's speech recognizer, as its SpeechEventSink receives it. */
sealed class SpeechEvent {
  /** The words heard so far. */
  class Partial(val text: String) : SpeechEvent()

  /** The input level, in dB as the recognizer reports it. */
  class Level(val rmsDb: Float) : SpeechEvent()

  /** The words of a finished phrase. */
  class Final(val text: String) : SpeechEvent()

  /** The recognizer stopped without a phrase. */
  object Ended : SpeechEvent()
}
