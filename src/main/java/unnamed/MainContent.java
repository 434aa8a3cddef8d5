/*
 * Top composable content for MainActivity: it reads the activity's view model and shows RootScreen
 * with it, unless Compose reports nothing has changed.
 */
package unnamed;

import ai.openclaw.app.MainActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity's root content (kind 0): the onboarding screen until it is completed, then the home tabs. */
public final class MainContent implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public MainContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // When the low two bits of changed are 2 and the composer allows skipping, the body is
        // skipped and the earlier output is kept.
        if (($composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1))) {
            RootScreenKt.RootScreen(this.activity.getViewModel(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
