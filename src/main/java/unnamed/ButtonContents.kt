@file:JvmName("ButtonContents")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Buttons' fixed content, read through je5: the onboarding's scan button.

@JvmField val scanButtonContent: @Composable RowScope.() -> Unit = { Text("Scan QR code") }
