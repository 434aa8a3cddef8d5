package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A voice manager's own state, whose listening and speaking sides TalkCollectLambda follows. */
interface TalkController {
  val isListening: StateFlow<Boolean>
  val isSpeaking: StateFlow<Boolean>
}
