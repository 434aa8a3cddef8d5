/*
 * Builds a voice conversation screen whose state comes from VoiceModeViewModel's flows: a
 * scrolling list of conversation entries with an optional typing bubble, a live transcript card,
 * speaker, mic and talk controls, a status pill and a microphone permission warning. Microphone
 * permission is held in composition state. It is refreshed on resume and set by the permission
 * launcher. The mic and talk buttons store the action they want in pendingAction before requesting
 * the permission, and the launcher runs it only if the grant succeeds. messageBubble and
 * typingBubble draw list rows, and findActivity unwraps the context so the permission rationale
 * can be checked.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Draws a static indicator, because the dot alphas are constants and nothing here animates them.
 * The row is 3 × 6dp dots plus 2 × 5dp gaps, which is 28dp wide.
 */
@Composable
fun showTypingIndicator(tint: Color) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(5.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Three dots with increasing opacity.
    drawDot(alpha = 0.38f, tint = tint)
    drawDot(alpha = 0.62f, tint = tint)
    drawDot(alpha = 0.9f, tint = tint)
  }
}

/**
 * A Surface with CircleShape and empty content paints a filled 6dp circle. The alpha modifier
 * fades the whole dot, tint included.
 */
@Composable
fun drawDot(
  alpha: Float,
  tint: Color,
) {
  Surface(
    modifier = Modifier.size(6.dp).alpha(alpha),
    shape = CircleShape,
    color = tint,
  ) {}
}

/**
 * Recomposes whenever any collected flow emits. The view model owns all state except the
 * permission flag and pendingAction, which live in this composition and are lost if it leaves
 * composition.
 */
@Composable
fun voiceModeScreen(viewModel: VoiceModeViewModel) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // The activity is recomputed only when the context changes. It is null when no Activity is found
  // in the wrapper chain, and then the rationale check below is skipped, so the "blocked" message
  // is chosen.
  val activity = remember(context) { findActivity(context) }
  val listState = rememberLazyListState()
  val voiceError by viewModel.voiceError.collectAsState()
  val mode by viewModel.voiceMode.collectAsState()
  val micEnabled by viewModel.micEnabled.collectAsState()
  val micCooldown by viewModel.micCooldown.collectAsState()
  val speakerEnabled by viewModel.speakerEnabled.collectAsState()
  val micStatusText by viewModel.micStatusText.collectAsState()
  val liveTranscript by viewModel.micLiveTranscript.collectAsState()
  val queuedMessages by viewModel.micQueuedMessages.collectAsState()
  val conversation by viewModel.micConversation.collectAsState()
  val inputLevel by viewModel.micInputLevel.collectAsState()
  val isSending by viewModel.micIsSending.collectAsState()
  val talkEnabled by viewModel.talkEnabled.collectAsState()
  val talkListening by viewModel.talkIsListening.collectAsState()
  val talkSpeaking by viewModel.talkIsSpeaking.collectAsState()

  // Once an assistant entry is streaming, the typing bubble is hidden even while isSending stays
  // true.
  val hasStreamingAssistant =
    conversation.any { it.role == VoiceConversationRole.Assistant && it.isStreaming }
  // Show the typing bubble only while sending and before the assistant reply starts streaming.
  val showTyping = isSending && !hasStreamingAssistant

  // Read once at first composition, because remember has no keys. After that the value changes
  // only through the resume observer and the launcher callback.
  val hasMicPermission =
    remember {
      mutableStateOf(
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
          PackageManager.PERMISSION_GRANTED,
      )
    }
  // Action to run once the microphone permission has been granted.
  val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }

  // Keyed on lifecycleOwner and context, so a change to either removes the old observer and adds a
  // new one. A lifecycle observer added to an already resumed owner is brought up to the current
  // state, so the check also runs right after it is registered.
  DisposableEffect(lifecycleOwner, context) {
    val observer =
      LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          val granted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
              PackageManager.PERMISSION_GRANTED
          hasMicPermission.value = granted
          if (!granted) {
            // Only the mic is switched off when the permission is missing; talkEnabled is not
            // changed by this observer.
            viewModel.setMicEnabled(false)
          }
        }
      }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  // pendingAction is cleared on both grant and denial. Otherwise a denied request would leave an
  // action that a later grant would run.
  val permissionLauncher =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      hasMicPermission.value = granted
      if (granted) {
        pendingAction.value?.invoke()
      }
      pendingAction.value = null
    }

  // Keyed on size and showTyping, so text that grows inside an existing entry does not trigger a
  // scroll. Example: 3 entries plus typing gives count 4 and scrolls to index 3, the typing row.
  // When a fourth entry appears and typing hides, count stays 4, but the keys changed, so it
  // scrolls to index 3 again, now the new entry.
  LaunchedEffect(conversation.size, showTyping) {
    val count = conversation.size + if (showTyping) 1 else 0
    if (count > 0) {
      listState.animateScrollToItem(count - 1)
    }
  }

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(mobileBackground)
        .imePadding()
        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        .padding(horizontal = 20.dp, vertical = 14.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) gives the list all height left over after the controls, which keeps the controls
    // at the bottom.
    LazyColumn(
      modifier = Modifier.fillMaxWidth().weight(1f),
      state = listState,
      contentPadding = PaddingValues(vertical = 4.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      items(conversation) { message -> messageBubble(message) }
      if (showTyping) {
        // Added after every entry, so it takes the last index that the scroll effect targets.
        item { typingBubble() }
      }
    }

    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(6.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A local copy lets the null check smart-cast the delegated value. A blank transcript hides
      // the card, the same as null.
      val transcript = liveTranscript
      if (transcript != null && transcript.isNotBlank()) {
        Surface(
          modifier = Modifier.fillMaxWidth(),
          shape = RoundedCornerShape(14.dp),
          color = mobileAccentSoft,
          border = BorderStroke(1.dp, mobileAccent.copy(alpha = 0.2f)),
        ) {
          Text(
            text = transcript,
            style = mobileCallout,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
          )
        }
      }

      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Column(
          verticalArrangement = Arrangement.spacedBy(4.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Sends the inverse of the current speakerEnabled value. The label below shows "Muted" in
          // the danger color when it is false.
          IconButton(
            onClick = { viewModel.setSpeakerEnabled(!speakerEnabled) },
            modifier = Modifier.size(48.dp),
            colors =
              IconButtonDefaults.iconButtonColors(
                containerColor = if (speakerEnabled) mobileSurfaceStrong else LocalMobileColors.current.surfaceMuted,
              ),
          ) {
            Icon(
              imageVector = if (speakerEnabled) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
              contentDescription = null,
            )
          }
          Text(
            text = if (speakerEnabled) "Speaker" else "Muted",
            color = if (speakerEnabled) mobileTextSecondary else mobileDanger,
            style = mobileCaption,
          )
        }

        Box(
          modifier = Modifier.padding(horizontal = 16.dp).size(90.dp),
          contentAlignment = Alignment.Center,
        ) {
          if (micEnabled) {
            // Ring that grows with the input level while the mic is on.
            val level = inputLevel.coerceIn(0f, 1f)
            // Diameter is max(level, 0.05) × 22 + 68 dp. Level 0 gives 69.1dp and level 1 gives
            // 90dp, which exactly fills the 90dp box. Alpha runs from 0.12 to 0.26. The 60dp
            // button is centered on top of the ring.
            Box(
              modifier =
                Modifier
                  .size((kotlin.math.max(level, 0.05f) * 22f + 68f).dp)
                  .background(mobileAccent.copy(alpha = level * 0.14f + 0.12f), CircleShape),
            )
          }
          // micCooldown takes precedence, so the button shows the tertiary color while it is
          // disabled, even if micEnabled is true.
          val micColor =
            if (micCooldown) {
              mobileTextTertiary
            } else if (micEnabled) {
              mobileDanger
            } else {
              mobileAccent
            }
          // With enabled = !micCooldown, a disabled Button does not call onClick, so during
          // cooldown neither the permission request nor the toggle can run. The micCooldown check
          // inside repeats that guard.
          Button(
            onClick = {
              if (!hasMicPermission.value) {
                // After a grant the action turns the mic on rather than toggling it. It is stored
                // before launch so the callback can find it.
                pendingAction.value = { viewModel.setMicEnabled(true) }
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
              } else if (!micCooldown) {
                // Toggles against the current micEnabled value.
                viewModel.setMicEnabled(!micEnabled)
              }
            },
            modifier = Modifier.size(60.dp),
            enabled = !micCooldown,
            shape = CircleShape,
            colors =
              ButtonDefaults.buttonColors(
                containerColor = micColor,
                contentColor = Color.White,
                disabledContainerColor = mobileTextTertiary,
                disabledContentColor = Color.White.copy(alpha = 0.5f),
              ),
            contentPadding = PaddingValues(0.dp),
          ) {
            Icon(
              imageVector = if (micEnabled) Icons.Filled.Mic else Icons.Filled.MicOff,
              contentDescription = null,
            )
          }
        }

        Column(
          verticalArrangement = Arrangement.spacedBy(4.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Unlike the mic button, this one is not gated by micCooldown. After a grant, its
          // pending action turns talk on.
          IconButton(
            onClick = {
              if (!hasMicPermission.value) {
                pendingAction.value = { viewModel.setTalkEnabled(true) }
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
              } else {
                viewModel.setTalkEnabled(!talkEnabled)
              }
            },
            modifier = Modifier.size(48.dp),
            colors =
              IconButtonDefaults.iconButtonColors(
                containerColor = if (talkEnabled) mobileSuccessSoft else mobileSurfaceStrong,
              ),
          ) {
            Icon(
              imageVector = Icons.Filled.RecordVoiceOver,
              contentDescription = null,
            )
          }
          Spacer(modifier = Modifier.height(4.dp))
          Text(
            text = if (talkEnabled) "Talk on" else "Talk",
            color = if (talkEnabled) mobileSuccess else mobileTextSecondary,
            style = mobileCaption,
          )
        }
      }

      val queuedCount = queuedMessages.size
      // The first matching branch wins. In TalkMode with both talkSpeaking and talkListening true,
      // the label is "Talk speaking". Outside TalkMode, 2 queued messages while sending give "2
      // queued", not "Sending".
      val statusLabel =
        when {
          mode == VoiceCaptureMode.TalkMode && talkSpeaking -> "Talk speaking"
          mode == VoiceCaptureMode.TalkMode && talkListening -> "Talk listening"
          mode == VoiceCaptureMode.TalkMode -> "Talk on"
          queuedCount > 0 -> "$queuedCount queued"
          isSending -> "Sending"
          micCooldown -> "Cooldown"
          micEnabled -> "Listening"
          else -> "Mic off"
        }
      // The order differs from the label's order. With the mic enabled, nothing queued and
      // isSending true, the label reads "Sending" but takes mobileSuccess from the micEnabled
      // branch, not mobileAccent.
      val statusColor =
        when {
          mode == VoiceCaptureMode.TalkMode -> mobileSuccess
          micEnabled -> mobileSuccess
          isSending -> mobileAccent
          else -> mobileTextTertiary
        }
      // The pill is highlighted when either micEnabled or talkEnabled is true, independent of
      // the label chosen above.
      val active = micEnabled || talkEnabled
      Surface(
        shape = RoundedCornerShape(999.dp),
        color = if (active) mobileSuccessSoft else mobileSurfaceStrong,
        border = BorderStroke(1.dp, if (active) mobileSuccess.copy(alpha = 0.3f) else mobileBorder),
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(text = statusLabel, color = statusColor, style = mobileCaption)
          // Appended only when voiceError is non-null.
          voiceError?.let { Text(text = it, color = mobileTextTertiary, style = mobileCaption) }
        }
      }

      // Shown whenever the permission flag is false, whatever the mic or talk state.
      if (!hasMicPermission.value) {
        // shouldShowRequestPermissionRationale returns true after a denial that may still be asked
        // again. It returns false before any request and after a permanent denial, so both of
        // those cases show the "blocked" text.
        val msg =
          if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            "Microphone permission is required for voice mode."
          } else {
            "Microphone blocked. Open app settings to enable it."
          }
        Text(
          text = msg,
          color = mobileWarning,
          textAlign = TextAlign.Center,
          style = mobileCallout,
        )
        // This click does not update hasMicPermission. The flag is refreshed by the ON_RESUME
        // observer above.
        Button(
          onClick = { context.openAppSettings() },
          shape = RoundedCornerShape(12.dp),
          colors =
            ButtonDefaults.buttonColors(
              containerColor = LocalMobileColors.current.accentStrong,
              contentColor = mobileOnAccent,
            ),
        ) {
          Text(text = "Open settings")
        }
      }
    }
  }
}

/**
 * Start-aligned like a non-user entry and 68% of the row width. It uses the same 12dp corner shape
 * as messageBubble so it reads as a pending reply.
 */
@Composable
fun typingBubble() {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Surface(
      modifier = Modifier.fillMaxWidth(0.68f),
      shape = RoundedCornerShape(12.dp),
      color = mobileSurface,
      border = BorderStroke(1.dp, mobileBorderStrong),
    ) {
      Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
        showTypingIndicator(tint = mobileTextTertiary)
      }
    }
  }
}

/**
 * Only the User role is right-aligned with accent colors. Assistant and any other role get the
 * start-aligned surface style. isStreaming is not used here, so a streaming entry looks like a
 * finished one.
 */
@Composable
fun messageBubble(message: VoiceConversationEntry) {
  val isUser = message.role == VoiceConversationRole.User
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Surface(
      modifier = Modifier.fillMaxWidth(0.9f),
      shape = RoundedCornerShape(12.dp),
      color = if (isUser) mobileAccentSoft else mobileSurface,
      border = BorderStroke(1.dp, if (isUser) mobileAccent else mobileBorderStrong),
    ) {
      Text(
        text = message.text,
        style = mobileCallout,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
      )
    }
  }
}

/**
 * Checks Activity before ContextWrapper, because an Activity is itself a ContextWrapper and the
 * reverse order would recurse past it. The function walks baseContext links until it finds an
 * Activity, or returns null at a context that is not a wrapper.
 */
fun findActivity(context: Context): Activity? =
  when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
  }
