/*
 * Insets controller that turns light system bar appearance on or off through the platform
 * WindowInsetsController held in controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsLightBarsController extends InsetsControllerImpl {

    public WindowInsetsLightBarsController(Window window) {
        super(window);
    }

    // 16 is APPEARANCE_LIGHT_NAVIGATION_BARS
    @Override
    public final void clearLightNavigationBars() {
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    // 8 is APPEARANCE_LIGHT_STATUS_BARS
    @Override
    public final void setLightStatusBars(boolean v) {
        // The flag is passed as the mask, with either the flag or 0 as the value, so only the
        // light status bar bit changes and all other appearance bits stay as they were.
        int appearance = v ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0;
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

}
