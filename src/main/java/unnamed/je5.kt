@file:JvmName("je5")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Buttons' fixed content: j the onboarding's scan button.

@JvmField val j: @Composable RowScope.() -> Unit = { Text("Scan QR code") }
