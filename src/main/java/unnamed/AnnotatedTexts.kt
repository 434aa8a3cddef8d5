@file:JvmName("AnnotatedTexts")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** Material3 Text of styled text in a colour and style, as TextComposables hands it on. */
@Composable
@JvmName("text")
fun text(text: AnnotatedString, modifier: Modifier, color: Color, style: TextStyle) = Text(text, modifier, color, style = style)
