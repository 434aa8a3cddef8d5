/*
 * Builds the Connect tab from the view model's flows and the form's saveable state. Each state
 * goes to the Java-side action and card content through held(), which wraps it as the project's
 * MutableState, so those classes work on the same Compose state the tab recomposes from.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Connect tab: the status card (the stored manual endpoint, the session's status), the gateway
 * form, and the Connect button, whose errors the form shows.
 */
@Composable
fun ConnectTab(viewModel: NodeViewModel) {
  // collectAsState recomposes the tab whenever one of these view model flows emits.
  val statusText = viewModel.statusText.collectAsState()
  val isConnected = viewModel.isConnected.collectAsState()
  val savedHost = viewModel.manualHost.collectAsState()
  val savedPort = viewModel.manualPort.collectAsState()
  val savedTls = viewModel.manualTls.collectAsState()
  val bootstrapToken = viewModel.gatewayBootstrapToken.collectAsState()
  val token = viewModel.gatewayToken.collectAsState()
  // rememberSaveable keeps these form values across recomposition and configuration change; the
  // form starts in setup-code mode with a blank code and password.
  val setupMode = rememberSaveable { mutableStateOf(SetupMode.SetupCode) }
  val setupCode = rememberSaveable { mutableStateOf("") }
  // The manual fields are seeded from the stored endpoint only when first created, so a later
  // change to the stored values does not overwrite what the user typed; the port is held as text,
  // e.g. 443 becomes "443".
  val host = rememberSaveable { mutableStateOf(savedHost.value) }
  val port = rememberSaveable { mutableStateOf(savedPort.value.toString()) }
  val useTls = rememberSaveable { mutableStateOf(savedTls.value) }
  val password = rememberSaveable { mutableStateOf("") }
  val errorText = rememberSaveable { mutableStateOf<String?>(null) }
  // Recreated on each recomposition, but always from wrappers over the same remembered states.
  val connect = GatewayConnectAction(
    viewModel, held(statusText), held(errorText), held(setupMode), held(setupCode), held(savedHost), held(savedPort), held(savedTls), held(host), held(port),
    held(useTls), held(bootstrapToken), held(token), held(password),
  )
  Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Card(Modifier.fillMaxWidth()) {
      // The status card shows the stored endpoint as host:port, not what the form currently holds.
      ContentLambda2("${savedHost.value}:${savedPort.value}", held(isConnected), held(statusText), 2).invoke(currentComposer, 0)
    }
    Card(Modifier.fillMaxWidth()) {
      GatewayConnectionContent(held(setupCode), held(errorText), errorText.value, held(host), held(port), viewModel, held(password), errorText.value, held(setupMode), held(useTls), held(token)).invoke(currentComposer, 0)
    }
    Button(onClick = { connect.connect() }, Modifier.fillMaxWidth()) { Text("Connect gateway") }
  }
}

/** A Compose state as the Java screens take it (MutableState). */
fun held(state: Any): MutableState = Wrap.of(MutableState::class.java, state)
