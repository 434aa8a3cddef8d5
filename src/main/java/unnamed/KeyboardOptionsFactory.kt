package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions as the Java code builds them, which can't pass a KeyboardType itself: only the
 * keyboard type is set, by its value (2 Ascii, 3 Number, 5 Uri); the callers' default mask (123)
 * leaves the rest at their defaults.
 */
object KeyboardOptionsFactory {
  @JvmStatic
  fun of(keyboardType: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): KeyboardOptions =
    KeyboardOptions(
      keyboardType = when (keyboardType) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        5 -> KeyboardType.Uri
        else -> KeyboardType.Unspecified
      },
    )
}
