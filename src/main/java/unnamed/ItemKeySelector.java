package unnamed;

/** Kind 0: an app picker entry's key, its package. */
public final class ItemKeySelector implements Callback {
    public final int kind;

    public ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        return ((PickerApp) entry).packageName;
    }
}
