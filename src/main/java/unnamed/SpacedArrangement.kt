package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** em (Arrangement.spacedBy) under the name MarkdownRendererKt builds it with. */
class SpacedArrangement(space: Float, alignment: (Int, LayoutDirection) -> Int) : em(space, alignment)
