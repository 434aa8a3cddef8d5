/*
 * This composable label lambda fixes the selected flag at construction. It picks the theme's
 * primary or secondary text colour from that flag and draws the tab's name in it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/** Kind 2: a home tab's segment in the tab chooser, its name in the primary colour when selected. */
public final class TabSegmentLabel implements gl1 {
    public final int kind;
    public final fu1 tab;
    public final boolean selected;

    public TabSegmentLabel(int kind, fu1 tab, boolean selected) {
        this.kind = kind;
        this.tab = tab;
        this.selected = selected;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low changed bits read 2 and the composer allows skipping, the label is not
        // redrawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // For example, selected true gives primaryTextColor and false gives
            // secondaryTextColor. Both are read from the composer, so a theme change is followed.
            long color = this.selected ? TextStyleKt.primaryTextColor(composer) : TextStyleKt.secondaryTextColor(composer);
            // The tab field must hold a NavTab, or this cast throws ClassCastException.
            ap4.b(((NavTab) this.tab).name(), null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleKt.labelStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
