@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's text styles and colours. The colours are packed Compose colours; they take the caller's
// composer as the screens call them, and the palette is fixed.

@JvmField val titleStyle = vp4(TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold))
@JvmField val bodyStyle = vp4(TextStyle(fontSize = 15.sp, lineHeight = 21.sp))
@JvmField val labelStyle = vp4(TextStyle(fontSize = 13.sp, lineHeight = 18.sp))
@JvmField val captionStyle = vp4(TextStyle(fontSize = 12.sp, lineHeight = 16.sp))

fun primaryTextColor(composer: Composer?): Long = packed(0xFF1F2328)
fun secondaryTextColor(composer: Composer?): Long = packed(0xFF59636E)
fun accentColor(composer: Composer?): Long = packed(0xFF2F6FEB)
fun accentSoftColor(composer: Composer?): Long = packed(0xFFDDE8FC)
fun mutedColor(composer: Composer?): Long = packed(0xFFD1D9E0)
fun dividerColor(composer: Composer?): Long = packed(0xFFE1E4E8)
fun surfaceColor(composer: Composer?): Long = packed(0xFFFFFFFF)
fun backgroundColor(composer: Composer?): Long = packed(0xFFF6F8FA)
fun successColor(composer: Composer?): Long = packed(0xFF1A7F37)
fun successSoftColor(composer: Composer?): Long = packed(0xFFD6F2DE)

private fun packed(argb: Long): Long = Color(argb).value.toLong()

/** A packed colour as Compose takes it. */
fun color(packed: Long) = Color(packed.toULong())
