/*
 * Lists five text context-menu actions, each pairing a TextContextMenuKeys key with a platform
 * title string and an icon attribute.
 */
package unnamed;

public enum ActionModeItem {
    Cut(TextContextMenuKeys.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(TextContextMenuKeys.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(TextContextMenuKeys.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(TextContextMenuKeys.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    Autofill(TextContextMenuKeys.AUTOFILL, android.R.string.autofill, 0);

    public final Object contextItem;

    /**
     * Only contextItem is stored; titleId and iconAttr are accepted but not kept, and Autofill
     * passes 0 as its icon attribute.
     */
    ActionModeItem(Object contextItem, int titleId, int iconAttr) {
        this.contextItem = contextItem;
    }
}
