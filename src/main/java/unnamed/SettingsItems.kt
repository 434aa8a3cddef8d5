/*
 * Builds the Settings screen's list items in Compose. Each SettingsItem subclass implements
 * Content. Its invoke adapter runs that Content inside the composer the Java list hands it, so the
 * list can treat every item as a three-argument function. The private helpers give the shared
 * rows, switches, fields and headers the screen's colours and text styles. Items read boolean and
 * text states supplied by the list, and write changes back either into those states or through
 * NodeViewModel setters. Permission rows hand off to launchers when a permission is missing.
 * ListEntryRow takes an index instead, composing one app of a list.
 */
@file:JvmName("SettingsItems")

package unnamed

import ai.openclaw.app.MainActivity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import stubs.scanner.CodeScanner

// The Settings list's items (SettingsListContent adds them in this order): what each shows and
// changes is written from the states and actions the list hands it.

/** The composer as the Java parts take it. */
@Composable private fun host(): ComposerHost = jm1.wrap(currentComposer) as ComposerHost

/** Runs a Java composable lambda (gl1 and its kind) here. */
@Composable private fun java(content: Function2<Any?, Any?, Any?>) {
  content.invoke(jm1.wrap(currentComposer), 0)
}

/**
 * True only when the check returns 0, the value Android uses for PERMISSION_GRANTED; any other
 * result counts as not granted.
 */
private fun granted(context: Context, permission: String) = Permissions.check(context, permission) == 0

/** A row: a title with an optional line below it, and a control at its end. */
@Composable
private fun SettingRow(
  style: ScreenStyle,
  title: String,
  detail: String? = null,
  alpha: Float = 1f,
  onClick: (() -> Unit)? = null,
  trailing: @Composable () -> Unit = {},
) {
  // alpha dims the whole row, text and trailing control alike. It does not block input, so a
  // dimmed row with an onClick still responds to taps.
  val base = Modifier.fillMaxWidth().alpha(alpha)
  // clickable comes before padding, so the vertical padding band is part of the tap target too.
  Row(
    (if (onClick != null) base.clickable(onClick = onClick) else base).padding(vertical = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    // weight(1f) gives the text column all the width the trailing control leaves, so a long title
    // wraps instead of pushing the control off the row.
    Column(Modifier.weight(1f)) {
      Text(title, color = color(style.headlineColor), style = bodyStyle.value)
      // A null detail adds no second Text at all, rather than an empty one, so the row stays one
      // line tall.
      if (detail != null) Text(detail, color = color(style.supportingTextColor), style = labelStyle.value)
    }
    trailing()
  }
}

@Composable
private fun Toggle(checked: Boolean, enabled: Boolean = true, onChange: (Boolean) -> Unit) {
  // With enabled false the switch is drawn greyed out and does not call onChange.
  Switch(checked, onChange, enabled = enabled, colors = NotificationForwardingUi.defaultSwitchColors(host()).value)
}

@Composable
private fun Field(label: String, value: String, enabled: Boolean = true, error: String? = null, number: Boolean = false, onChange: (String) -> Unit) {
  // error serves as both the supporting text and the error flag: a non-null message shows under
  // the field in error colours, while null shows nothing. number only asks for a numeric keyboard,
  // so the text can still end up holding non-digits, for example by pasting.
  OutlinedTextField(
    value,
    onChange,
    Modifier.fillMaxWidth(),
    enabled = enabled,
    label = { Text(label) },
    supportingText = error?.let { { Text(it) } },
    isError = error != null,
    keyboardOptions = if (number) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
    singleLine = true,
    colors = NotificationForwardingUi.defaultFieldColors(host()).value,
  )
}

@Composable
private fun Header(title: String) {
  Text(title, Modifier.padding(top = 12.dp), color = color(primaryTextColor(null)), style = titleStyle.value)
}

/** Pairing by a jarvis://pair link, pasted (Pair) or scanned (Scan); a refused link shows why. */
@Composable
private fun PairingCard(viewModel: NodeViewModel) {
  val context = LocalContext.current
  // The typed link and the refusal message exist only in this composition, so leaving the screen
  // clears both.
  val link = remember { mutableStateOf("") }
  val message = remember { mutableStateOf<String?>(null) }
  // The scan handler is built once and kept in a state. It is given the same link and message
  // states that the field shows.
  val scanned = remember { mutableStateOf(PermissionResultHandler(viewModel, held(message), held(link), 0)) }
  // Typing only updates the link. An old error stays under the field until the next Pair or scan
  // writes message again.
  Field("Pairing link", link.value, error = message.value) { link.value = it }
  Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
    // Pair gives SettingsSaveAction the current link text and the message state, which is where a
    // refused link's reason ends up.
    Button(onClick = { SettingsSaveAction(held(link), viewModel, held(message)).a() }) { Text("Pair") }
    // The scanner gets two callbacks of the same kind, one holding the scan handler state and one
    // holding the message state.
    OutlinedButton(onClick = { CodeScanner.startScan(context, ScannerCallback(held(scanned), 1), ScannerCallback(held(message), 1)) }) { Text("Scan") }
  }
}

/** A Settings list item: its content, run with the composer the list hands it. */
abstract class SettingsItem : Function3<Any?, Composer, Int, Unit> {
  @Composable abstract fun Content()

  /**
   * The scope and changed arguments are ignored. Content runs through composeIn with the list's
   * composer, which lets Java code drive a Kotlin composable.
   */
  override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) { Content() }
}

/** A section title between the Settings list's groups (blank: a gap). */
class SectionHeader(private val title: String) : SettingsItem() {
  /**
   * Only an exactly empty title becomes a 16dp gap. A title made of spaces still renders as a
   * Header.
   */
  @Composable override fun Content() = if (title.isEmpty()) Spacer(Modifier.height(16.dp)) else Header(title)
}

/** The Settings list's fixed items: section titles and gaps. */
object SettingsHeaders {
  /**
   * These blocks are built once, when the object is first loaded, and every composition shares
   * them. Each has its own number from 1001 to 1008, and two of them, the one before data access
   * and endGap, are blank gaps.
   */
  @JvmField val deviceHeader: Any = ComposableBlock(1001, SectionHeader("Device"), false)
  @JvmField val permissionsHeader: Any = ComposableBlock(1002, SectionHeader("Permissions"), false)
  @JvmField val notificationsHeader: Any = ComposableBlock(1003, SectionHeader("Notifications"), false)
  @JvmField val gapBeforeDataAccess: Any = ComposableBlock(1004, SectionHeader(""), false)
  @JvmField val dataAccessHeader: Any = ComposableBlock(1005, SectionHeader("Data access"), false)
  @JvmField val locationHeader: Any = ComposableBlock(1006, SectionHeader("Location"), false)
  @JvmField val moreHeader: Any = ComposableBlock(1007, SectionHeader("More"), false)
  @JvmField val endGap: Any = ComposableBlock(1008, SectionHeader(""), false)
}

/** The door card's field label and buttons; clamp is Ranges', as the reader calls it. */
object MathUtils {
  @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = Ranges.clamp(value, min, max)

  @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = Ranges.clamp(value, min, max)

  /**
   * These slot lambdas are created once and reused, so the door card's label and button texts stay
   * the same in every composition.
   */
  @JvmField val textFieldLabel: @Composable () -> Unit = { Text("Door addresses") }
  @JvmField val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("Save doors") }
  @JvmField val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Check") }
}

/** The device: display name, device and version, and the assistant role. */
class DeviceSection(
  private val viewModel: NodeViewModel,
  private val style: ScreenStyle,
  private val displayName: ReadableState,
  private val deviceName: String,
  private val appVersion: String,
  private val instanceId: ReadableState,
  private val roleAvailable: WritableState,
  private val roleHeld: WritableState,
  private val roleLauncher: ActionHandler,
  private val context: Context,
) : SettingsItem() {
  @Composable override fun Content() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
      // name is seeded from displayName only once, because remember has no key. A later change to
      // displayName made elsewhere does not reach the field while it stays composed.
      var name by remember { mutableStateOf(displayName.value as String) }
      // Each keystroke updates the local text and also passes the new text to the
      // MultiActionLambda built around setDisplayName. The name is therefore saved on every
      // change, including an empty one.
      Field("Display name", name) {
        name = it
        MultiActionLambda(1, viewModel, NodeViewModel::class.java, "setDisplayName", "setDisplayName(Ljava/lang/String;)V", 0, 0, 10).invoke(it)
      }
      // The middle dot separates the version from the node id. For example, version 1.2 and node
      // abc give "Version 1.2 · node abc".
      SettingRow(style, deviceName, "Version $appVersion \u00b7 node ${instanceId.value}")
      // The self-update's standing: the newer build fetched, an error, and Install to run it again.
      val update = UpdateManager.statusState.collectAsState().value
      val newer = UpdateManager.newerVersion.value
      // The row is absent unless there is an error or a newer build. An ErrorStatus with no newer
      // build shows "Update" with the error message as its detail. A newer build 42 with no error
      // shows "Update: build 42" with no detail.
      if (update is ErrorStatus || newer != null) {
        SettingRow(style, if (newer != null) "Update: build $newer" else "Update", (update as? ErrorStatus)?.message) {
          // The cast to MainActivity throws ClassCastException if this section was given any other
          // Context.
          OutlinedButton(onClick = { np5.d(context as MainActivity).launch { ActivityCoroutine(context, null, 0).invoke(this) } }) { Text("Install") }
        }
      }
      // Both role states must hold Booleans, or these casts fail during composition.
      val available = roleAvailable.value as Boolean
      val held = roleHeld.value as Boolean
      SettingRow(
        style,
        "Assistant",
        if (!available) "Not offered on this device" else if (held) "Jarvis is the assistant app" else "Another app is the assistant",
      ) {
        // The role switch appears only when the role is available. Otherwise the row shows only
        // its explanation, with no control.
        if (available) java(PermissionSwitchContent(roleLauncher as np2, context, roleHeld))
      }
    }
  }
}

/** The microphone and camera permissions. */
class MicrophoneCameraSection(
  private val style: ScreenStyle,
  private val microphone: WritableState,
  private val context: Context,
  private val microphoneLauncher: ActionHandler,
  private val viewModel: NodeViewModel,
  private val cameraLauncher: ActionHandler,
  private val cameraEnabled: ReadableState,
) : SettingsItem() {
  @Composable override fun Content() {
    Column {
      SettingRow(style, "Microphone", "Voice and recordings") {
        java(PermissionSwitchContent(context, microphoneLauncher as np2, microphone, 0))
      }
      SettingRow(style, "Camera", "Photos and clips the gateway asks for") {
        // Turning the camera off never touches the permission. Turning it on enables the camera at
        // once when CAMERA is granted. Otherwise it only launches the request and leaves the
        // setting off here, so enabling it depends on whatever handles the launcher's result.
        Toggle(cameraEnabled.value as Boolean) { on ->
          when {
            !on -> viewModel.setCameraEnabled(false)
            granted(context, "android.permission.CAMERA") -> viewModel.setCameraEnabled(true)
            else -> cameraLauncher.launch(arrayOf("android.permission.CAMERA"))
          }
        }
      }
    }
  }
}

/** Posting notifications, notification access (what forwarding needs) and SMS where the phone has it. */
class MessagingPermissionsSection(
  private val style: ScreenStyle,
  private val telephony: Boolean,
  private val context: Context,
  private val notificationLauncher: ActionHandler,
  private val notifications: WritableState,
  private val listenerAccess: WritableState,
  private val smsLauncher: ActionHandler,
  private val sms: WritableState,
) : SettingsItem() {
  @Composable override fun Content() {
    Column {
      SettingRow(style, "Notifications", "Replies and recordings") {
        java(PermissionSwitchContent(context, notificationLauncher as np2, notifications, 1))
      }
      SettingRow(style, "Notification access", "Read posted notifications to forward them") {
        // Notification listener access is not a runtime permission that Android can prompt for.
        // This row therefore uses ComposableLambdaHolder kind 1 rather than
        // PermissionSwitchContent.
        java(ComposableLambdaHolder(context, listenerAccess, 1))
      }
      // Without telephony the SMS row is left out entirely, not shown disabled.
      if (telephony) {
        SettingRow(style, "SMS", "Send and read messages") {
          // The switch ignores the value it is handed and branches on the current state. When sms
          // is already true, a tap calls openAppSettings instead of asking again. Otherwise it
          // requests SEND_SMS and READ_SMS in one launch.
          Toggle(sms.value as Boolean) {
            if (sms.value as Boolean) NotificationForwardingUi.openAppSettings(context)
            else smsLauncher.launch(arrayOf("android.permission.SEND_SMS", "android.permission.READ_SMS"))
          }
        }
      }
    }
  }
}

/**
 * Kind 5: the forwarding switch (usable once notification access is granted). Kind 3: all files
 * access and installing updates, switched in the system settings. Kind 4: keep screen on, canvas
 * debug status and the door card.
 */
class StyledStateRow private constructor(
  private val style: ScreenStyle,
  private val viewModel: NodeViewModel?,
  private val context: Context?,
  private val first: ReadableState,
  private val second: ReadableState,
  private val kind: Int,
) : SettingsItem() {
  /**
   * Only the second constructor supplies context, and only the first and third supply viewModel.
   * Kind 3 therefore needs the second constructor, and kind 4 needs the first or third, or the !!
   * below throws NullPointerException.
   */
  constructor(style: ScreenStyle, listenerAccess: WritableState, viewModel: NodeViewModel, enabled: WritableState, kind: Int) :
    this(style, viewModel, null, listenerAccess, enabled, kind)

  constructor(style: ScreenStyle, storageManager: WritableState, context: Context, installPackages: WritableState, kind: Int) :
    this(style, null, context, storageManager, installPackages, kind)

  constructor(style: ScreenStyle, viewModel: NodeViewModel, keepScreenOn: ReadableState, canvasDebug: ReadableState, kind: Int) :
    this(style, viewModel, null, keepScreenOn, canvasDebug, kind)

  @Composable override fun Content() {
    // Any kind other than 5 or 3 falls to the else branch and renders the keep-screen, canvas and
    // door group.
    when (kind) {
      5 -> SettingRow(style, "Forward notifications", "Send posted notifications to the gateway") {
        // The two states go to ContentLambda2 as enabled, then listenerAccess, which is the
        // reverse of the order the constructor took them in.
        java(ContentLambda2(viewModel, second, first, 8))
      }
      3 -> Column {
        val context = context!!
        SettingRow(style, "All files access", "Back up files beyond photos") {
          // first and second are cast to WritableState here. The second constructor's parameter
          // types guarantee that cast holds for kind 3.
          java(ComposableLambdaHolder(context, first as WritableState, 2))
        }
        SettingRow(style, "Install updates", "Let Jarvis install its own updates") {
          java(ComposableLambdaHolder(context, second as WritableState, 3))
        }
      }
      else -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val viewModel = viewModel!!
        SettingRow(style, "Keep screen on") {
          Toggle(first.value as Boolean) {
            // Both switches write through a MultiActionLambda built around the named setter, kinds
            // 11 and 12. The row shows whatever the read-only states hold next.
            MultiActionLambda(1, viewModel, NodeViewModel::class.java, "setKeepScreenOn", "setKeepScreenOn(Z)V", 0, 0, 11).invoke(it)
          }
        }
        SettingRow(style, "Canvas debug status") {
          Toggle(second.value as Boolean) {
            MultiActionLambda(1, viewModel, NodeViewModel::class.java, "setCanvasDebugStatusEnabled", "setCanvasDebugStatusEnabled(Z)V", 0, 0, 12).invoke(it)
          }
        }
        // The door text starts as the saved gateway URLs, one per line; for example, a and b
        // become "a\nb". remember has no key, so later changes to the saved list do not refresh
        // the field while it stays composed.
        val doors = remember { mutableStateOf(viewModel.settings.gatewayUrls.value.joinToString("\n")) }
        val message = remember { mutableStateOf<String?>(null) }
        // Collecting doorStatus makes the card recompose whenever the status changes.
        val status = viewModel.doorStatus.collectAsState()
        // The scope belongs to this composition, so any coroutine the card launches in it is
        // cancelled when the section leaves the screen.
        val scope = rememberCoroutineScope()
        Box(NotificationForwardingUi.cardModifier(host())) {
          // This JarvisScreenContent constructor takes the door text, status and message states
          // plus the view model, scope and context. A different constructor of the same class
          // builds the precise-location switch.
          java(
            JarvisScreenContent(
              held(doors),
              held(status),
              held(message),
              viewModel,
              scope,
              LocalContext.current,
            ),
          )
        }
        // The pairing card follows the door card in the same column, spaced 8dp from it.
        PairingCard(viewModel)
      }
    }
  }
}

/** A hint under the forwarding switch while notification access is missing. */
class AccessHintRow(private val listenerAccess: WritableState, private val kind: Int) : SettingsItem() {
  @Composable override fun Content() {
    // While access is granted this item composes nothing and takes no space.
    if (!(listenerAccess.value as Boolean)) {
      Text("Forwarding needs notification access.", color = color(secondaryTextColor(null)), style = labelStyle.value)
    }
  }
}

/** Allowlist or blocklist: which apps the package list names. */
class ForwardingModeRow(
  private val alpha: Float,
  private val style: ScreenStyle,
  private val viewModel: NodeViewModel,
  private val active: Boolean,
  private val mode: WritableState,
) : SettingsItem() {
  @Composable override fun Content() {
    Row(Modifier.fillMaxWidth().alpha(alpha), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // There is one button per NotificationForwardingMode entry, in declaration order. Any entry
      // other than Allowlist is labelled Blocklist.
      for (option in NotificationForwardingMode.entries) {
        val label = if (option == NotificationForwardingMode.Allowlist) "Allowlist" else "Blocklist"
        // The current mode shows as a filled button whose click does nothing, while the others are
        // outlined and switch the mode when tapped. When active is false, every button is
        // disabled.
        if (mode.value == option) {
          Button({}, Modifier.weight(1f), enabled = active) { Text(label) }
        } else {
          OutlinedButton({ viewModel.setNotificationForwardingMode(option) }, Modifier.weight(1f), enabled = active) { Text(label) }
        }
      }
    }
  }
}

/**
 * Kind 2: the "Apps" row, which opens and closes the app list. Kind 3: the app list's search.
 * Kind 0: the forwarding limit's field. Kind 1: the session key's field.
 */
class ForwardingInputRow(private val active: Boolean, private val state: WritableState, private val kind: Int) : SettingsItem() {
  /**
   * The same row with its arguments in another order; both constructors fill the same fields.
   */
  constructor(kind: Int, state: WritableState, active: Boolean) : this(active, state, kind)

  @Composable override fun Content() {
    // Kinds 2 and 3 ignore active, so the app list toggle and the search still work while
    // forwarding is inactive. Kinds 0 and 1 pass active as the field's enabled flag, and any
    // unknown kind shows the session key field.
    when (kind) {
      2 -> Row(
        Modifier.fillMaxWidth().clickable { state.value = !(state.value as Boolean) }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text("Apps", Modifier.weight(1f), style = bodyStyle.value)
        Text(if (state.value as Boolean) "Hide" else "Show", color = color(accentColor(null)), style = labelStyle.value)
      }
      3 -> Field("Search apps", state.value as String) { state.value = it }
      0 -> Field("Max events a minute", state.value as String, active, number = true) { state.value = it }
      else -> Field("Session key", state.value as String, active) { state.value = it }
    }
  }
}

/** Kind 6: the app selection's summary. */
class TextRow(private val text: String, private val kind: Int) : SettingsItem() {
  @Composable override fun Content() {
    Text(text, color = color(secondaryTextColor(null)), style = labelStyle.value)
  }
}

/** The app list's filter: apps with a launcher icon only. */
class LauncherOnlyRow(
  private val alpha: Float,
  private val style: ScreenStyle,
  private val active: Boolean,
  private val launcherOnly: WritableState,
) : SettingsItem() {
  @Composable override fun Content() {
    SettingRow(style, "Launcher apps only", alpha = alpha) {
      // The switch writes straight into launcherOnly and never reads active, so the filter keeps
      // working while forwarding is inactive; alpha only dims the row.
      Toggle(launcherOnly.value as Boolean) { launcherOnly.value = it }
    }
  }
}

/** One app of the list: label and package; a tap adds it to the package list or takes it out. */
class ListEntryRow(
  private val items: List<*>,
  private val alpha: Float,
  private val style: ScreenStyle,
  private val packages: WritableState,
  private val viewModel: NodeViewModel,
  private val active: Boolean,
) : Function4<Any?, Int, Composer, Int, Unit> {
  /**
   * Unlike a SettingsItem, invoke takes an index and composes the row for items[index]. An index
   * outside items throws.
   */
  override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
    val entry = items[index] as PickerApp
    @Suppress("UNCHECKED_CAST")
    val selected = packages.value as Set<String>
    val checked = entry.packageName in selected
    // A tap saves a new set. With {a, b} selected, tapping b saves {a} and tapping c saves {a, b,
    // c}. While inactive a tap does nothing, though the row stays clickable.
    SettingRow(style, entry.label, entry.packageName, alpha, onClick = {
      if (active) viewModel.setNotificationForwardingPackages(if (checked) selected - entry.packageName else selected + entry.packageName)
    }) {
      // The checkbox gets a null onCheckedChange, so it only displays the state, and taps fall
      // through to the row's onClick.
      Checkbox(checked, null, enabled = active)
    }
  }
}

/** Quiet hours: on or off with the times in the fields. */
class QuietHoursRow(
  private val alpha: Float,
  private val style: ScreenStyle,
  private val timesValid: Boolean,
  private val viewModel: NodeViewModel,
  private val start: WritableState,
  private val end: WritableState,
  private val active: Boolean,
  private val enabled: ReadableState,
) : SettingsItem() {
  @Composable override fun Content() {
    val on = enabled.value as Boolean
    SettingRow(style, "Quiet hours", "Nothing is forwarded from Start to End", alpha) {
      // While active, the switch can always be turned off, but it can be turned on only when the
      // times are valid. For example, with on false and timesValid false, it is disabled.
      Toggle(on, active && (on || timesValid)) {
        // Toggling saves the current field texts along with the new state, so switching on also
        // stores whatever Start and End hold.
        viewModel.setNotificationForwardingQuietHours(start.value as String, end.value as String, it)
      }
    }
  }
}

/** Kind 0: the quiet hours' Start field, kind 1 its End; normalized is null while the text is no time. */
class QuietTimeField(
  private val active: Boolean,
  private val normalized: String?,
  private val text: WritableState,
  private val kind: Int,
) : SettingsItem() {
  @Composable override fun Content() {
    // The hint shows whenever normalized is null. When active is false the field is disabled, but
    // the hint still shows.
    Field(if (kind == 0) "Start" else "End", text.value as String, active, if (normalized == null) "Use a time like 22:00" else null) {
      text.value = it
    }
  }
}

/** Saves the quiet hours' times, which turns them on. */
class QuietHoursSaveRow(
  private val viewModel: NodeViewModel,
  private val enabled: ReadableState,
  private val start: WritableState,
  private val end: WritableState,
  private val canSave: Boolean,
) : SettingsItem() {
  @Composable override fun Content() {
    // Save always passes true, so saving the times also switches quiet hours on; canSave alone
    // decides whether the button can be pressed.
    Button({ viewModel.setNotificationForwardingQuietHours(start.value as String, end.value as String, true) }, enabled = canSave) {
      Text("Save")
    }
  }
}

/** Saves the forwarding limit (SettingsSaveAction 2). */
class LimitSaveRow(
  private val viewModel: NodeViewModel,
  private val text: WritableState,
  private val stored: WritableState,
  private val active: Boolean,
) : SettingsItem() {
  @Composable override fun Content() {
    Button({ SettingsSaveAction(viewModel, text, stored, 2).a() }, enabled = active) { Text("Save limit") }
  }
}

/** Saves the session key. */
class SessionKeySaveRow(private val viewModel: NodeViewModel, private val text: WritableState, private val active: Boolean) : SettingsItem() {
  @Composable override fun Content() {
    // The key is passed exactly as typed, an empty text included.
    Button({ viewModel.setNotificationForwardingSessionKey(text.value as String) }, enabled = active) { Text("Save key") }
  }
}

/** Photos, contacts, calendar, call log and, with motion sensors, physical activity. */
class DataAccessSection(
  private val style: ScreenStyle,
  private val showPhotos: Boolean,
  private val sensors: Boolean,
  private val context: Context,
  private val photosLauncher: ActionHandler,
  private val photosPermission: String,
  private val photos: WritableState,
  private val contactsLauncher: ActionHandler,
  private val contacts: WritableState,
  private val calendarLauncher: ActionHandler,
  private val calendar: WritableState,
  private val callLogLauncher: ActionHandler,
  private val callLog: WritableState,
  private val activityLauncher: ActionHandler,
  private val activity: WritableState,
) : SettingsItem() {
  @Composable override fun Content() {
    Column {
      // The photos and activity rows are left out, not disabled, when their flags are false. The
      // contacts, calendar and call log rows always show.
      if (showPhotos) {
        SettingRow(style, "Photos", "Latest photos the gateway asks for") {
          // The kinds 2 to 6 passed to PermissionSwitchContent tell these rows apart, continuing
          // from microphone 0 and notifications 1.
          java(PermissionSwitchContent(context, photosLauncher as np2, photos, 2))
        }
      }
      SettingRow(style, "Contacts") { java(PermissionSwitchContent(context, contactsLauncher as np2, contacts, 3)) }
      SettingRow(style, "Calendar") { java(PermissionSwitchContent(context, calendarLauncher as np2, calendar, 4)) }
      SettingRow(style, "Call log") { java(PermissionSwitchContent(context, callLogLauncher as np2, callLog, 5)) }
      if (sensors) {
        SettingRow(style, "Physical activity") { java(PermissionSwitchContent(context, activityLauncher as np2, activity, 6)) }
      }
    }
  }
}

/**
 * Location while the app is in use, and precise location. Turning location on without the
 * permission marks the mode pending, which asks for it here; the switch waits for the answer.
 */
class LocationSection(
  private val style: ScreenStyle,
  private val viewModel: NodeViewModel,
  private val mode: ReadableState,
  private val context: Context,
  private val launcher: ActionHandler,
  private val pendingMode: WritableState,
  private val precise: ReadableState,
  private val awaitingPrecise: WritableState,
) : SettingsItem() {
  @Composable override fun Content() {
    // The derived state reads mode.value, so on notifies readers only when the mode crosses
    // between Off and anything else. remember(mode) rebuilds it if a different state object is
    // passed in.
    val on = remember(mode) { derivedStateOf { mode.value != LocationMode.Off } }
    val pending = pendingMode.value as Boolean
    // The effect restarts each time pending changes. When pending is true it requests fine and
    // coarse location in one launch, and when false it does nothing, so there is one request per
    // switch to pending.
    LaunchedEffect(pending) {
      if (pending) launcher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
    }
    Column {
      SettingRow(style, "Share location", "While the app is in use") {
        // The switch gets !pending as its first argument, which is false while a permission
        // request is waiting for its answer.
        java(AnimatedContentLambda(!pending, viewModel, pendingMode, awaitingPrecise, true, on))
      }
      SettingRow(style, "Precise location") {
        // precise and mode are cast to RoleSetSource, so the states given here must be of that
        // type or composition throws.
        java(JarvisScreenContent(viewModel, context, launcher as np2, precise as RoleSetSource, awaitingPrecise, mode as RoleSetSource))
      }
    }
  }
}

/** Kind 2: the buzz pattern picker. */
class BuzzPatternCard(private val style: ScreenStyle, private val context: Context, private val pattern: WritableState, private val kind: Int) :
  SettingsItem() {
  @Composable override fun Content() {
    // The padding comes after the card modifier, so the 14dp inset sits inside whatever the card
    // modifier draws.
    Column(NotificationForwardingUi.cardModifier(host()).padding(14.dp)) {
      Text("Buzz pattern", color = color(style.headlineColor), style = titleStyle.value)
      // Kind 0 of this holder draws the picker. Kinds 1 to 3 of the same class are the
      // notification access, all files and install update rows above.
      java(ComposableLambdaHolder(context, pattern, 0))
    }
  }
}
