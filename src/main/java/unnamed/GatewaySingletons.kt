/*
 * Holds one shared Compose lambda for each piece of the gateway form's fixed content: four field
 * placeholders and the button's content, each showing one constant label.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The gateway form's fixed content: the fields' placeholders and its button's label. */
object GatewaySingletons {
  @JvmField val setupCodePlaceholder: @Composable () -> Unit = { Text("Setup code") }

  @JvmField val hostPlaceholder: @Composable () -> Unit = { Text("Host") }

  @JvmField val tokenPlaceholder: @Composable () -> Unit = { Text("Token") }

  @JvmField val passwordPlaceholder: @Composable () -> Unit = { Text("Password") }

  /**
   * Takes a RowScope receiver, the shape a Material button's content slot needs, unlike the plain
   * placeholder lambdas.
   */
  @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Disconnect") }
}
