package unnamed;

/** An interval of list items: a key and a content type for each index, and the items' content. */
public final class ListIntervalContent {
    public final Object key;
    public final Object type;
    public final Object item;
    public final int mask;
    public final boolean sticky;

    public ListIntervalContent(Object key, Object type, Object item, int mask, boolean sticky) {
        this.key = key;
        this.type = type;
        this.item = item;
        this.mask = mask;
        this.sticky = sticky;
    }
}
