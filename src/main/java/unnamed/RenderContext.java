/*
 * Holds the three packed colours and the base TextStyle a Markdown text is drawn with, as an
 * immutable value. equals and hashCode cover all four fields, so two contexts built from the same
 * theme values count as equal and can serve as a key that changes only when one of them does.
 */
package unnamed;

import java.util.Objects;

/** The colours and base style a Markdown text is drawn with (see ThemeTokens); equal when all are. */
public final class RenderContext {
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final TextStyle baseStyle;

    public RenderContext(long primaryColor, long secondaryColor, long tertiaryColor, TextStyle baseStyle) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.baseStyle = baseStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RenderContext)) {
            return false;
        }
        RenderContext that = (RenderContext) other;
        // The colours compare as raw longs, while baseStyle uses its own equals.
        return primaryColor == that.primaryColor && secondaryColor == that.secondaryColor && tertiaryColor == that.tertiaryColor && baseStyle.equals(that.baseStyle);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three longs and mixes them with baseStyle's hash, matching equals
        // field for field so equal contexts hash alike.
        return Objects.hash(primaryColor, secondaryColor, tertiaryColor, baseStyle);
    }
}
