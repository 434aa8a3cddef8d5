@file:JvmName("GatewayFormParts")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

// The gateway form's small parts: method buttons, command lines, preset buttons, field colours and
// messages.

/** A connection method: filled when selected, outlined otherwise. */
@Composable
fun modeButton(label: String, selected: Boolean, onClick: () -> Unit) {
  if (selected) Button(onClick) { Text(label) } else OutlinedButton(onClick) { Text(label) }
}

/** The two connection methods side by side, the selected one filled; a tap hands its method on. */
@Composable
fun modeButtons(mode: SetupMode, onSelect: (SetupMode) -> Unit) {
  Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    modeButton("Setup Code", mode == SetupMode.SetupCode) { onSelect(SetupMode.SetupCode) }
    modeButton("Manual", mode == SetupMode.Manual) { onSelect(SetupMode.Manual) }
  }
}

/** A command to run on the gateway host, in monospace on a tinted line. */
@Composable
fun commandRow(command: String) {
  Text(
    command,
    Modifier.fillMaxWidth().background(Color(0xFFF1F3F5), RoundedCornerShape(10.dp)).padding(horizontal = 12.dp, vertical = 8.dp),
    style = bodyStyle.value.copy(fontFamily = FontFamily.Monospace),
  )
}

/** A preset that fills host, port and TLS. */
@Composable
fun presetButton(label: String, onClick: () -> Unit) {
  OutlinedButton(onClick) { Text(label) }
}

/** The fields' colours: Material's outlined ones. */
fun fieldColors(composer: Composer): TextFieldColors = composeIn(composer) { OutlinedTextFieldDefaults.colors() }

/** An error under the fields. */
@Composable
fun messageText(message: String) {
  Text(message, color = MaterialTheme.colorScheme.error, style = labelStyle.value)
}
