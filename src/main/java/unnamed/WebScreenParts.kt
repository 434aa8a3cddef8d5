package unnamed

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The Screen tab's load, as its LaunchedEffect runs it: refreshDoorView with the tab's states. */
class DoorLoadTask(
  loadState: MutableState<Any?>,
  app: NodeViewModel,
  session: WebViewSession,
  webView: WebView,
  revision: MutableState<Any?>,
  retries: qc3,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
) : gl1 {
  @Suppress("UNCHECKED_CAST")
  private val block: suspend CoroutineScope.() -> Unit = {
    refreshDoorView(loadState as MutableState<UiState>, app, session, webView, revision as MutableState<Number>, retries)
  }

  @Suppress("UNCHECKED_CAST")
  override fun h(first: Any?, second: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(first, second)
}

/** Kind 24, on each page state: a failed page tries again by itself after 15 s (the door may be back). */
class AutoRetryTask(
  @JvmField val pageState: UiState,
  @JvmField val retries: qc3,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
  @JvmField val kind: Int,
) : gl1 {
  private val block: suspend CoroutineScope.() -> Unit = {
    if (pageState is FailedState) {
      delay(15_000)
      retries.intValue += 1
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun h(first: Any?, second: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(first, second)
}

/** The Screen tab's menu icon, in the given packed colour. */
class MenuIcon(@JvmField val iconColor: Long) : gl1 {
  override fun h(first: Any?, second: Any?): Any =
    composeIn(first as Composer) { Icon(Icons.Filled.MoreVert, "Menu", tint = Color(iconColor.toULong())) }
}

/** The Screen tab's menu (kind 5): the other home tabs; a choice closes the menu and switches to that tab. */
class TabMenuItems(@JvmField val kind: Int, @JvmField val onTab: sk1, @JvmField val expanded: MutableState<Boolean>) : hl1 {
  override fun e(first: Any?, second: Any?, third: Any?): Any =
    composeIn(second as Composer) {
      for (tab in NavTab.entries) {
        if (tab != NavTab.Screen) {
          DropdownMenuItem(text = { Text(tab.name) }, onClick = {
            expanded.value = false
            onTab.invoke(tab)
          })
        }
      }
    }
}

/** The failure card's content (kind 7): the message, Retry, Open (the door page by hand) and the menu. */
class FailureCardContent(
  @JvmField val message: String,
  @JvmField val open: qk1,
  @JvmField val onTab: sk1,
  @JvmField val retry: qk1,
  @JvmField val kind: Int,
) : gl1 {
  override fun h(first: Any?, second: Any?): Any =
    composeIn(first as Composer) {
      Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(message, color = Color(0xFFF3E6D8))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
          Button(onClick = { retry.invoke() }) { Text("Retry") }
          OutlinedButton(onClick = { open.invoke() }, colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFE8B86D))) { Text("Open") }
          WebViewScreenKt.ShowOverlay(onTab, op5.c(0xFFE8B86D), jm1.wrap(currentComposer) as jm1, 0)
        }
      }
    }
}

/** DropdownMenu with its defaults, as td.a hands it on. */
@Composable
fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
  DropdownMenu(expanded, onDismissRequest, content = content)
