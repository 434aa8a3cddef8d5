package unnamed

import androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on packed colours, under the name the renderer calls. */
object ColorOps {
  @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
