package unnamed

import ai.openclaw.app.NodeApp
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 6: the door card's Check: finds the stored door that answers and says which, or that none does. */
class ScopedContextAction(
  @JvmField val scope: CoroutineScope,
  @JvmField val message: MutableState,
  @JvmField val context: Context,
  @JvmField val kind: Int,
) : MainAction {
  override fun connect(): Any {
    val settings = (context.applicationContext as NodeApp).runtimeConfig
    message.value = "Checking\u2026"
    scope.launch {
      val found = ChatSource.findReachableUrl(settings.gatewayUrls.value)
      message.value = if (found == null) "No door answers." else "Answering: $found"
    }
    return Unit
  }
}
