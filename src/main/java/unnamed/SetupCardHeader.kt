/*
 * Draws the setup card's header as one full-width row with a fixed title on the left and an arrow
 * on the right. Because open is fixed when the object is built, the arrow only changes when a new
 * instance is made with the other value.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Kind 2: the setup card's header, "Advanced setup" and an arrow that points up while the card is open. */
class SetupCardHeader(@JvmField val kind: Int, @JvmField val open: Boolean) : gl1 {
  /**
   * first must be the Composer the content runs in, or the cast throws.
   */
  override fun h(first: Any?, second: Any?): Any =
    composeIn(first as Composer) {
      // fillMaxWidth with SpaceBetween keeps the title at the start and the arrow at the end,
      // whatever the title's width.
      Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text("Advanced setup", style = titleStyle.value)
        // With a null content description the icon is treated as decorative, so accessibility
        // services read only the title.
        Icon(if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
      }
    }
}
