package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The voice state both managers share and the Voice tab reads: listening and speaking, as
 * TalkCollectLambda copies them from the managers, and the conversation both add their turns to.
 */
class TalkStateFlow {
  val listening = MutableStateFlow(false)
  val speaking = MutableStateFlow(false)
  val conversation = MutableStateFlow<List<VoiceConversationEntry>>(emptyList())
}
