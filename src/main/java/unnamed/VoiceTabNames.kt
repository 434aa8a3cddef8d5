package unnamed

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

// The names the Voice tab (VoiceModeUi.kt) gives the app's view model, its voice state, colours and
// styles.

/** VoiceMode under the name the Voice tab compares it by. */
typealias VoiceCaptureMode = VoiceMode

/** Who said a turn of the voice conversation. */
enum class VoiceConversationRole { User, Assistant }

/** A turn of the voice conversation; an assistant's reply is streaming until it is complete. */
data class VoiceConversationEntry(val role: VoiceConversationRole, val text: String, val isStreaming: Boolean)

private val VoiceModeViewModel.model get() = this as NodeViewModel

val VoiceModeViewModel.voiceMode: StateFlow<VoiceMode> get() = model.voiceMode
val VoiceModeViewModel.speakerEnabled: StateFlow<Boolean> get() = model.speakerEnabled
val VoiceModeViewModel.micStatusText: StateFlow<String> get() = model.micStatusText
val VoiceModeViewModel.micLiveTranscript: StateFlow<String?> get() = model.micLiveTranscript
val VoiceModeViewModel.micQueuedMessages: StateFlow<List<String>> get() = model.micQueuedMessages
val VoiceModeViewModel.micConversation: StateFlow<List<VoiceConversationEntry>> get() = model.micConversation
val VoiceModeViewModel.micInputLevel: StateFlow<Float> get() = model.micInputLevel
val VoiceModeViewModel.micIsSending: StateFlow<Boolean> get() = model.micIsSending
val VoiceModeViewModel.talkIsListening: StateFlow<Boolean> get() = model.talkIsListening
val VoiceModeViewModel.talkIsSpeaking: StateFlow<Boolean> get() = model.talkIsSpeaking

/** The mic is on. */
val VoiceModeViewModel.micEnabled: StateFlow<Boolean> get() = model.micEnabled

/** Talk mode is on. */
val VoiceModeViewModel.talkEnabled: StateFlow<Boolean> get() = model.talkEnabled

/** The mic waits a moment before it listens again. */
val VoiceModeViewModel.micCooldown: StateFlow<Boolean> get() = model.micCooldown

/** The voice error, or null. */
val VoiceModeViewModel.voiceError: StateFlow<String?> get() = model.voiceError

fun VoiceModeViewModel.setMicEnabled(value: Boolean) = model.setMicEnabled(value)

fun VoiceModeViewModel.setTalkEnabled(value: Boolean) = model.setTalkEnabled(value)

fun VoiceModeViewModel.setSpeakerEnabled(value: Boolean) = model.setSpeakerEnabled(value)

/** Opens the system's details screen of this app, where its permissions are granted. */
fun Context.openAppSettings() = NotificationForwardingUi.openAppSettings(this)

val mobileBackground = color(backgroundColor(null))
val mobileSurface = color(surfaceColor(null))
val mobileSurfaceStrong = Color(0xFFEAEEF2)
val mobileBorder = color(dividerColor(null))
val mobileBorderStrong = color(mutedColor(null))
val mobileAccent = color(accentColor(null))
val mobileAccentSoft = color(accentSoftColor(null))
val mobileOnAccent = Color.White
val mobileTextSecondary = color(secondaryTextColor(null))
val mobileTextTertiary = Color(0xFF818B98)
val mobileSuccess = color(successColor(null))
val mobileSuccessSoft = color(successSoftColor(null))
val mobileDanger = Color(0xFFCF222E)
val mobileWarning = Color(0xFF9A6700)
val mobileCallout = bodyStyle.value
val mobileCaption = captionStyle.value

/** The Voice tab's colours that the theme may change: a muted surface and a strong accent. */
class MobileColors(val surfaceMuted: Color, val accentStrong: Color)

val LocalMobileColors = staticCompositionLocalOf { MobileColors(color(mutedColor(null)), Color(0xFF1F5AD1)) }
