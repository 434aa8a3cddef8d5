package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** The app's root: the onboarding screen until `onboarding.completed`, then the home tabs. */
@Composable
fun RootScreen(viewModel: NodeViewModel) {
  MaterialTheme {
    Surface(Modifier.fillMaxSize()) {
      val completed by viewModel.onboardingCompleted.collectAsState()
      if (completed) HomeTabs(viewModel) else OnboardingScreen(viewModel)
    }
  }
}

/** The home screen: one tab a NavTab, switched by the bottom bar or by a requested HomeTab. */
@Composable
fun HomeTabs(viewModel: NodeViewModel) {
  val tab = rememberSaveable { mutableStateOf(NavTab.Connect) }
  val requested = viewModel.requestedTab.collectAsState()
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(requested.value, TalkSpeechCoroutine(viewModel, requested, tab, null, 2) as suspend CoroutineScope.() -> Unit)
  Scaffold(
    bottomBar = {
      NavigationBar {
        for (item in NavTab.entries) {
          NavigationBarItem(selected = tab.value == item, onClick = { tab.value = item }, icon = {}, label = { Text(item.name) })
        }
      }
    },
  ) { padding ->
    Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
      if (tab.value == NavTab.Connect) {
        ConnectTab(viewModel)
      } else if (tab.value == NavTab.Settings) {
        NotificationForwardingUi.ForwardingSettingsContent(viewModel, jm1.wrap(currentComposer) as ComposerHost, 0)
      } else {
        Text(tab.value.name, style = MaterialTheme.typography.titleLarge)
      }
    }
  }
}

/** The first-start screen: one step at a time, moved by OnboardingStepAction. */
@Composable
fun OnboardingScreen(viewModel: NodeViewModel) {
  val step: MutableState<OnboardingStep> = rememberSaveable { mutableStateOf(OnboardingStep.Welcome) }
  Column(
    Modifier.fillMaxSize().safeDrawingPadding().padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    Text(step.value.name, style = MaterialTheme.typography.headlineMedium)
    if (step.value == OnboardingStep.Welcome) {
      Text("Connect this phone to your gateway as a node: chat, voice, screen and device commands.")
    }
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
      if (step.value != OnboardingStep.Welcome) {
        OutlinedButton(onClick = { OnboardingStepAction(false, Wrap.of(uy2::class.java, step), 1).a() }) { Text("Back") }
      }
      if (step.value == OnboardingStep.Welcome) {
        Button(onClick = { OnboardingStepAction(false, Wrap.of(uy2::class.java, step), 0).a() }) { Text("Next") }
      }
    }
  }
}
