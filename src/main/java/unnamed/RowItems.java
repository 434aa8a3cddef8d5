package unnamed;

/** A row child's equal share of the row (weight 1). */
public final class RowItems {
    private RowItems() {
    }

    public static UiModifier cellModifier() {
        return Wrap.of(UiModifier.class, new ze2(1.0F, true));
    }
}
