/*
 * Compose UI for the app's top level: RootScreen picks onboarding or the home tabs from
 * viewModel.onboardingCompleted, HomeTabs shows one NavTab at a time under a bottom bar with the
 * pairing prompt above, and OnboardingScreen walks the welcome, gateway, permissions and
 * final-check steps. State lives in NodeViewModel's flows, read through collectAsState, and in
 * rememberSaveable states that survive configuration changes; button handlers are small action
 * objects that get those states through held(...). PermissionToggles asks for runtime permissions
 * through an activity result launcher and records each answer with PermissionFlows.handleResult.
 */
package unnamed

import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import stubs.scanner.CodeScanner

/** The app's root: the onboarding screen until `onboarding.completed`, then the home tabs. */
@Composable
fun RootScreen(viewModel: NodeViewModel) {
  MaterialTheme {
    Surface(Modifier.fillMaxSize()) {
      // collectAsState recomposes this Surface whenever the flow emits, so finishing onboarding
      // switches straight to HomeTabs.
      val completed by viewModel.onboardingCompleted.collectAsState()
      if (completed) HomeTabs(viewModel) else OnboardingScreen(viewModel)
    }
  }
}

/** The home screen: one tab a NavTab, switched by the bottom bar or by a requested HomeTab. */
@Composable
fun HomeTabs(viewModel: NodeViewModel) {
  // rememberSaveable keeps the chosen tab across configuration changes; the screen opens on
  // Connect.
  val tab = rememberSaveable { mutableStateOf(NavTab.Connect) }
  val requested = viewModel.requestedTab.collectAsState()
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(requested.value, TalkSpeechCoroutine(viewModel, requested, tab, null, 2) as suspend CoroutineScope.() -> Unit)
  Scaffold(
    bottomBar = {
      NavigationBar {
        // One bar item for each NavTab entry, in declaration order, labelled with the enum name; a
        // click sets tab, which the if chain below reads.
        for (item in NavTab.entries) {
          NavigationBarItem(selected = tab.value == item, onClick = { tab.value = item }, icon = {}, label = { Text(item.name) })
        }
      }
    },
  ) { padding ->
    Column(Modifier.padding(padding).fillMaxSize()) {
      // PairingPrompt draws nothing while no pairing is pending, so it takes space above the tab
      // content only when one is.
      PairingPrompt(viewModel)
      // weight(1f) gives the tab content all the height left after the prompt.
      Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (tab.value == NavTab.Connect) {
          ConnectTab(viewModel)
        } else if (tab.value == NavTab.Chat) {
          ChatTab(viewModel)
        } else if (tab.value == NavTab.Settings) {
          // The Settings content is called from Kotlin with the composer wrapped for the Java side
          // and changed flags 0.
          NotificationForwardingUi.ForwardingSettingsContent(viewModel, jm1.wrap(currentComposer) as ComposerHost, 0)
        } else if (tab.value == NavTab.Voice) {
          voiceModeScreen(viewModel)
        } else {
          // Any tab not matched above falls to the web view, whose callback sets tab to the NavTab
          // it is given; remember keeps one callback object across recompositions.
          WebViewScreenKt.WebViewContainer(viewModel, true, remember { sk1 { tab.value = it as NavTab; Unit } }, null, jm1.wrap(currentComposer) as jm1, 0)
        }
      }
    }
  }
}

/** A pairing link's door waiting for the user (MainActivity.handleDeepLink): Pair applies it, Cancel drops it. */
@Composable
fun PairingPrompt(viewModel: NodeViewModel) {
  // The early return leaves the composable when pendingPairing is null, so no card is drawn.
  val record = viewModel.pendingPairing.collectAsState().value ?: return
  Card(Modifier.fillMaxWidth().padding(12.dp)) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      Text("Pair with ${record.door}?", style = MaterialTheme.typography.titleMedium)
      Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The pending record is cleared before it is applied, so the card disappears on the next
        // recomposition whatever applyPairingResult does.
        Button(onClick = {
          viewModel.pendingPairing.value = null
          viewModel.applyPairingResult(record)
        }) { Text("Pair") }
        OutlinedButton(onClick = { viewModel.pendingPairing.value = null }) { Text("Cancel") }
      }
    }
  }
}

/**
 * The first-start screen: one step at a time, moved by OnboardingStepAction. The gateway step is
 * QrCaptureScreen (scan, setup code or manual fields), checked by Continue (SetupCodeHandler); the
 * final check connects (GatewayConnector). A known gateway (the door's, or a stored URL) skips the
 * gateway step, and Connect uses it.
 */
@Composable
fun OnboardingScreen(viewModel: NodeViewModel) {
  val context = LocalContext.current
  // Wraps a state in a StateSetterLambda of kind 5, the form in which QrCaptureScreen takes its
  // change callbacks.
  val setter = { state: MutableState<*> -> StateSetterLambda(state, 5) }
  val step: MutableState<OnboardingStep> = rememberSaveable { mutableStateOf(OnboardingStep.Welcome) }
  val doorUrl = ChatSource.current.baseUrl.collectAsState()
  val storedUrls = viewModel.gatewayUrls.collectAsState()
  // A gateway counts as known when the door supplies a base URL or any URL is stored; the Back
  // action and GatewayConnector both receive this flag.
  val permissionsFirst = doorUrl.value != null || storedUrls.value.isNotEmpty()
  val savedHost = viewModel.manualHost.collectAsState()
  val savedPort = viewModel.manualPort.collectAsState()
  val savedTls = viewModel.manualTls.collectAsState()
  val storedToken = viewModel.gatewayToken.collectAsState()
  val statusText = viewModel.statusText.collectAsState()
  val mode = rememberSaveable { mutableStateOf(SetupMode.SetupCode) }
  val setupCode = rememberSaveable { mutableStateOf("") }
  val scanned = rememberSaveable { mutableStateOf<String?>(null) }
  val open = rememberSaveable { mutableStateOf(false) }
  val error = rememberSaveable { mutableStateOf<String?>(null) }
  val gatewayUrl = rememberSaveable { mutableStateOf("") }
  @Suppress("UNCHECKED_CAST")
  val host = rememberSaveable { Wrap.real(StateValueSupplier(held(savedHost), 9).a()) as MutableState<String> }
  val port = rememberSaveable { mutableStateOf(savedPort.value.toString()) }
  val tls = rememberSaveable { mutableStateOf(savedTls.value) }
  // Keyed on the stored token, so a newly stored token replaces whatever was typed, whereas
  // password survives configuration changes through rememberSaveable.
  val token = remember(storedToken.value) { mutableStateOf(storedToken.value) }
  val password = rememberSaveable { mutableStateOf("") }
  // Plain remember, so busy resets to false after a configuration change.
  val busy = remember { mutableStateOf(false) }
  // A scanned code becomes the setup code, and its URL the endpoint shown for review.
  val onScanned = remember {
    mutableStateOf<(Any?) -> Unit>({ code ->
      setupCode.value = code.toString()
      mode.value = SetupMode.SetupCode
      error.value = null
      // When parseSetupCode returns null, scanned becomes null, so a code that doesn't parse
      // clears the shown endpoint while its raw text still fills setupCode.
      scanned.value = GatewayLinks.parseSetupCode(code.toString())?.url
    })
  }
  val scan = object : MainAction {
    override fun connect(): Any {
      // The first callback is built from the held scan handler, the second from the error state.
      CodeScanner.startScan(context, ScannerCallback(held(onScanned), 0), ScannerCallback(held(error), 0))
      return Unit
    }
  }
  // Shared by every Back button; Welcome's Next builds the same action with kind 0.
  val back = OnboardingStepAction(permissionsFirst, held(step), 1)
  Column(
    Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState()).padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    // Headings use the enum name, except FinalCheck, which reads "Final check".
    Text(if (step.value == OnboardingStep.FinalCheck) "Final check" else step.value.name, style = MaterialTheme.typography.headlineMedium)
    when (step.value) {
      OnboardingStep.Welcome -> {
        Text("Connect this phone to your gateway as a node: chat, voice, screen and device commands.")
        Button(onClick = { OnboardingStepAction(permissionsFirst, held(step), 0).a() }) { Text("Next") }
      }
      OnboardingStep.Gateway -> {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
          // QrCaptureScreen takes the current values and their setters by position; the trailing
          // invoke renders it with this Column's scope wrapped through Wrap.of and changed flags
          // 0.
          QrCaptureScreen(
            scan, scanned.value, setter(open), open.value, error.value, mode.value, setter(mode), setupCode.value, setter(setupCode),
            host.value, setter(host), tls.value, port.value, setter(port), token.value, setter(token), password.value, setter(password), null, setter(tls),
          ).invoke(Wrap.of(ti0::class.java, this), currentComposer, 0)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
          OutlinedButton(onClick = { back.a() }) { Text("Back") }
          Button(onClick = {
            SetupCodeHandler(viewModel, held(mode), held(setupCode), held(error), held(gatewayUrl), held(password), held(host), held(port), held(tls), held(step)).invoke()
          }) { Text("Continue") }
        }
      }
      OnboardingStep.Permissions -> {
        PermissionToggles()
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
          OutlinedButton(onClick = { back.a() }) { Text("Back") }
          // Next from Permissions goes to FinalCheck whatever was granted.
          Button(onClick = { step.value = OnboardingStep.FinalCheck }) { Text("Next") }
        }
      }
      OnboardingStep.FinalCheck -> {
        Text(statusText.value)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
          OutlinedButton(onClick = { back.a() }) { Text("Back") }
          // Each click builds a fresh GatewayConnector from the known-gateway flag, busy and the
          // entered values.
          Button(onClick = {
            GatewayConnector(permissionsFirst, viewModel, held(busy), held(gatewayUrl), held(step), held(error), held(token), held(password), held(mode), held(setupCode)).a()
          }) { Text("Connect") }
          // Marks onboarding done without connecting, which makes RootScreen switch to HomeTabs.
          Button(onClick = { viewModel.setOnboardingCompleted(true) }) { Text("Finish") }
        }
      }
    }
  }
}

/**
 * The Permissions step's toggles, one for each PermissionType the phone has (as the Settings tab
 * lists them). Turned on, a toggle asks for its permissions and then shows what was granted;
 * Notifications goes through NotificationPermissionAction.
 */
@Composable
private fun PermissionToggles() {
  val context = LocalContext.current
  // Both checks are remembered, so they run once while this composable stays in the composition;
  // sensors is true when either default sensor asked for exists, and a missing SensorManager gives
  // false.
  val telephony = remember { context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) }
  val sensors = remember {
    context.getSystemService(SensorManager::class.java)?.run { getDefaultSensor(1) != null || getDefaultSensor(19) != null } == true
  }
  // One state per PermissionType, indexed by ordinal and filled with the grant status at first
  // composition; states[0] to states[9] are passed by position, so the code assumes ten or more
  // entries.
  val states = remember { PermissionType.entries.map { StateUtils.mutableStateOf(it.isGranted(context)) } }
  // asked holds the type whose request is in flight, so the launcher callback knows which toggle
  // to update.
  val asked = remember { StateUtils.mutableStateOf(null) }
  val answer = { type: PermissionType, granted: Boolean ->
    PermissionFlows.handleResult(
      telephony, true, sensors, states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], states[9], asked,
      type, granted,
    )
  }
  // The launcher's own result is ignored; the grant is re-read with isGranted, so the toggle shows
  // the status as it now stands.
  val launcher = ActivityResults.rememberLauncher(ChannelState(false)) { _: Any? ->
    val type = asked.value as PermissionType?
    if (type != null) answer(type, type.isGranted(context))
  }
  val handler = object : ContentFunction {
    @Suppress("UNCHECKED_CAST")
    override fun e(first: Any?, second: Any?, third: Any?): Any {
      val type = first as PermissionType
      // Turning on stores the type in asked and launches the request with its permission names;
      // turning off calls answer with false without revoking anything.
      if (second == true) {
        asked.value = type
        launcher.launch((third as List<String>).toTypedArray())
      } else {
        answer(type, false)
      }
      return Unit
    }
  }
  @Suppress("UNCHECKED_CAST")
  val notifications = NotificationPermissionAction(
    Build.VERSION.SDK_INT >= 33, handler, telephony, true, sensors,
    states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], states[9], asked,
  ) as (Boolean) -> Unit
  for (type in PermissionType.entries) {
    // isShown hides types the phone can't serve, given telephony, sensors and the constant true.
    if (!type.isShown(telephony, true, sensors)) continue
    // Read from the state, so the row redraws when handleResult writes a new value.
    val on = states[type.ordinal].value as Boolean
    val toggle: (Boolean) -> Unit =
      if (type == PermissionType.Notifications) notifications else { wanted -> handler.invoke(type, wanted, type.permissions.toList()) }
    // toggleable makes the whole row the click target; the Switch gets a null callback so it only
    // shows the value.
    Row(Modifier.fillMaxWidth().toggleable(on, onValueChange = toggle), verticalAlignment = Alignment.CenterVertically) {
      Column(Modifier.weight(1f)) {
        Text(type.title)
        if (type.detail != null) Text(type.detail, style = MaterialTheme.typography.bodySmall)
      }
      Switch(on, null)
    }
  }
}
