/*
 * Reads the material3 list item colour roles into constants when the class loads. Enabled colours
 * are given as roles for the container, headline, icons, overline and supporting text. Each
 * disabled colour is given as a role plus an opacity.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ListTokens;

/** The material3 list item colour tokens the settings screen builds its default item colours from. */
public final class ItemColorTokens {
    /**
     * These are colour scheme roles, not colours. Each one names a slot that must be looked up in
     * the current colour scheme to get an actual colour.
     */
    public static final ColorSchemeKeyTokens CONTAINER = ListTokens.INSTANCE.getListItemContainerColor();
    public static final ColorSchemeKeyTokens HEADLINE = ListTokens.INSTANCE.getListItemLabelTextColor();
    public static final ColorSchemeKeyTokens LEADING_ICON = ListTokens.INSTANCE.getListItemLeadingIconColor();
    public static final ColorSchemeKeyTokens OVERLINE = ListTokens.INSTANCE.getListItemOverlineColor();
    public static final ColorSchemeKeyTokens SUPPORTING_TEXT = ListTokens.INSTANCE.getListItemSupportingTextColor();
    public static final ColorSchemeKeyTokens TRAILING_ICON = ListTokens.INSTANCE.getListItemTrailingIconColor();
    public static final ColorSchemeKeyTokens DISABLED_HEADLINE = ListTokens.INSTANCE.getListItemDisabledLabelTextColor();
    /**
     * The token set gives a disabled colour as a base role and a separate fraction. Each disabled
     * role is therefore paired with its own opacity constant, which must be applied to it.
     */
    public static final float DISABLED_HEADLINE_OPACITY = ListTokens.INSTANCE.getListItemDisabledLabelTextOpacity();
    public static final ColorSchemeKeyTokens DISABLED_LEADING_ICON = ListTokens.INSTANCE.getListItemDisabledLeadingIconColor();
    public static final float DISABLED_LEADING_ICON_OPACITY = ListTokens.INSTANCE.getListItemDisabledLeadingIconOpacity();
    public static final ColorSchemeKeyTokens DISABLED_TRAILING_ICON = ListTokens.INSTANCE.getListItemDisabledTrailingIconColor();
    public static final float DISABLED_TRAILING_ICON_OPACITY = ListTokens.INSTANCE.getListItemDisabledTrailingIconOpacity();

    private ItemColorTokens() {
    }
}
