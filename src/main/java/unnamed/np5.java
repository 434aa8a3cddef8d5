/*
 * Holds static access points for a lifecycle owner's coroutine scope and the rectangle shape, with
 * no state of its own beyond the shared shape constant.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** lifecycleScope under the name the activity calls, and RectangleShape. */
public final class np5 {
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private np5() {
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        // Coroutines launched in this scope are cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
