package unnamed;

/** A list item's nine colours (material3 ListItemColors), as the settings screen builds them. */
public final class ItemColors extends ScreenStyle {
    public ItemColors(long containerColor, long headlineColor, long leadingIconColor, long overlineColor, long supportingTextColor,
            long trailingIconColor, long disabledHeadlineColor, long disabledLeadingIconColor, long disabledTrailingIconColor) {
        super(containerColor, headlineColor, leadingIconColor, overlineColor, supportingTextColor, trailingIconColor,
                disabledHeadlineColor, disabledLeadingIconColor, disabledTrailingIconColor);
    }
}
