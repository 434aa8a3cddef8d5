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
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(0, 16);
    }

    // 8 is APPEARANCE_LIGHT_STATUS_BARS
    @Override
    public final void setLightStatusBars(boolean v) {
        int appearance = v ? 8 : 0;
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(appearance, 8);
    }

}
