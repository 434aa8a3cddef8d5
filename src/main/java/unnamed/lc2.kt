package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions under the name the Java code builds them with: only the keyboard type is set, by
 * its value (2 Ascii, 3 Number, 5 Uri); the callers' default mask (123) leaves the rest at their
 * defaults.
 */
class lc2(keyboardType: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) :
  Held<KeyboardOptions>(
    KeyboardOptions(
      keyboardType = when (keyboardType) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        5 -> KeyboardType.Uri
        else -> KeyboardType.Unspecified
      },
    ),
  )
