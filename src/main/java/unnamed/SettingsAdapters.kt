@file:JvmName("SettingsAdapters")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Library members with Compose value-class parameters (Dp, Color, WindowInsetsSides), under the
// names the settings screen's Java code calls them by.

private fun real(modifier: Modifier) = Wrap.real(modifier) as Modifier

private fun ui(modifier: Modifier): UiModifier = Wrap.of(UiModifier::class.java, modifier)

/** Modifier.background(color, shape), for Equality's background helpers. */
fun background(modifier: Modifier, color: Long, shape: Shape): UiModifier = ui(Backgrounds.background(real(modifier), color, Wrap.real(shape) as Shape))

/** Modifier.fillMaxWidth and Modifier.height in dp, as the buzz picker names them. */
object Sizes {
  @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): UiModifier = SizeModifiers.fillMaxWidth(modifier, fraction)

  @JvmStatic fun sized(modifier: Modifier, height: Float): UiModifier = ui(real(modifier).height(height.dp))
}

/** Modifier.padding(start, top, end) in dp; a set mask bit leaves that side at 0. */
object Paddings {
  @JvmStatic fun pad(modifier: Modifier, start: Float, top: Float, end: Float, mask: Int): UiModifier {
    fun side(bit: Int, value: Float) = if (mask and (1 shl bit) != 0) 0.dp else value.dp
    return ui(real(modifier).padding(start = side(0, start), top = side(1, top), end = side(2, end)))
  }
}

/** Modifier.clickable; mask bit 0 leaves it enabled. */
object Clickables {
  @JvmStatic fun clickable(mask: Int, onClick: Function0<*>, modifier: Modifier, onClickLabel: String?, enabled: Boolean): UiModifier =
    ui(real(modifier).clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick.invoke() })
}

/** Packed colours: transparent, unspecified, white, and a colour with another alpha. */
object ColorTokens {
  @JvmField val TRANSPARENT: Long = ci0.f
  @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
  @JvmField val WHITE: Long = ci0.c

  @JvmStatic fun withAlpha(alpha: Float, packed: Long): Long = ColorOps.withAlpha(alpha, packed)
}

/** RoundedCornerShape(size.dp). */
object CornerShapes {
  @JvmStatic fun rounded(size: Float): RoundedShape = Wrap.of(RoundedShape::class.java, RoundedCornerShape(size.dp))
}

/** PaddingValues(start, top, end, bottom) in dp. */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy(space.dp), as the settings list builds it. */
class Spacing(space: Float, alignment: (Int, LayoutDirection) -> Int) : SpacedArrangement(space, alignment)

/** WindowInsets.only(sides), the sides as their bits: 15 horizontal, 16 top, 32 bottom. */
class InsetSides(insets: WindowInsets, sides: Int) :
  WindowInsets by (Wrap.real(insets) as WindowInsets).only(
    listOfNotNull(
      WindowInsetsSides.Horizontal.takeIf { sides and 15 != 0 },
      WindowInsetsSides.Top.takeIf { sides and 16 != 0 },
      WindowInsetsSides.Bottom.takeIf { sides and 32 != 0 },
    ).reduce { all, side -> all + side },
  )

/** Modifier.border(width.dp, brush, shape). */
class BorderSpec(width: Float, brush: SolidBrush, shape: Shape) : Modifier by Modifier.border(width.dp, brush.value, Wrap.real(shape) as Shape)

/** Modifier.border(width.dp, brush, shape), as the buzz picker names it. */
class BorderElement(width: Float, brush: SolidBrush, shape: Shape) : Modifier by BorderSpec(width, brush, shape)

/** SwitchColors under the name the settings screen declares them with. */
class SwitchPalette(colors: androidx.compose.material3.SwitchColors) : Held<androidx.compose.material3.SwitchColors>(colors)

/** TextFieldColors under the name the settings screen declares them with. */
class FieldPalette(colors: androidx.compose.material3.TextFieldColors) : Held<androidx.compose.material3.TextFieldColors>(colors)

/** SwitchDefaults.colors from the tracks' and thumbs' colours. */
object SwitchStyle {
  @JvmField val DEFAULT_PADDING = PaddingSpec(0f, 0f, 0f, 0f)

  @Composable @JvmStatic
  fun colors(checkedTrack: Long, checkedThumb: Long, uncheckedThumb: Long, uncheckedTrack: Long): SwitchPalette =
    SwitchPalette(
      SwitchDefaults.colors(
        checkedThumbColor = color(checkedThumb),
        checkedTrackColor = color(checkedTrack),
        uncheckedThumbColor = color(uncheckedThumb),
        uncheckedTrackColor = color(uncheckedTrack),
      ),
    )
}

/** OutlinedTextFieldDefaults.colors from the texts', containers', cursor's and borders' colours. */
object FieldStyle {
  @JvmStatic
  fun colors(focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long, composer: Composer): FieldPalette =
    composeIn(composer) {
      FieldPalette(
        OutlinedTextFieldDefaults.colors(
          focusedTextColor = color(focusedText),
          unfocusedTextColor = color(unfocusedText),
          focusedContainerColor = color(focusedContainer),
          unfocusedContainerColor = color(unfocusedContainer),
          cursorColor = color(cursor),
          focusedBorderColor = color(focusedBorder),
          unfocusedBorderColor = color(unfocusedBorder),
        ),
      )
    }
}

/** rememberLauncherForActivityResult, its launcher handed on as a ChannelEffect. */
object ActivityResults {
  @Suppress("UNCHECKED_CAST")
  @Composable @JvmStatic
  fun rememberLauncher(contract: ChannelState, onResult: Function1<*, *>): ChannelEffect {
    val launcher = rememberLauncherForActivityResult(contract.value as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>) {
      (onResult as Function1<Any?, Any?>).invoke(it)
    }
    return remember(launcher) { ChannelEffect(launcher) }
  }
}
