/*
 * Draws the status card's icons, each an outlined Material icon with no content description and 8
 * dp of padding: d the fixed link icon for the endpoint.
 */
@file:JvmName("ce5")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The status card's icons: d the endpoint's, status the connection's.

@JvmField val d: @Composable () -> Unit = { Icon(Icons.Outlined.Link, null, Modifier.padding(8.dp)) }

@Composable
fun status(connected: Boolean) {
  // true gives the check-circle icon, false the cancel icon.
  Icon(if (connected) Icons.Outlined.CheckCircle else Icons.Outlined.Cancel, null, Modifier.padding(8.dp))
}
