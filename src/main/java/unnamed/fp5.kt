@file:JvmName("fp5")

package unnamed

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** SwitchDefaults.colors with the thumb and track colours (packed) under the name the Java code calls. */
@JvmName("d")
fun d(checkedThumbColor: Long, checkedTrackColor: Long, uncheckedThumbColor: Long, uncheckedTrackColor: Long, composer: Composer) =
  composeIn(composer) {
    SwitchDefaults.colors(
      checkedThumbColor = Color(checkedThumbColor.toULong()),
      checkedTrackColor = Color(checkedTrackColor.toULong()),
      uncheckedThumbColor = Color(uncheckedThumbColor.toULong()),
      uncheckedTrackColor = Color(uncheckedTrackColor.toULong()),
    )
  }
