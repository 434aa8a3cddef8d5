package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** The activity's compose view (ComposeView) under the name the Java code builds it with. */
class yl0(context: Context) : AbstractComposeView(context) {
  private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

  override var shouldCreateCompositionOnAttachedToWindow = false
    private set

  fun setContent(content: @Composable () -> Unit) {
    shouldCreateCompositionOnAttachedToWindow = true
    this.content.value = content
    if (isAttachedToWindow) createComposition()
  }

  @Composable
  override fun Content() {
    content.value?.invoke()
  }
}
