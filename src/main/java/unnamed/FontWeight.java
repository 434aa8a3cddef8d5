package unnamed;

/** The chat's font weights: bold for the top headings, semiBold for strong text, lower headings and table headers. */
public final class FontWeight {
    public static final hj1 boldWeight = new hj1(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final hj1 semiBold = hj1.a0;

    private FontWeight() {
    }
}
