/*
 * Finds page-sized text ranges for moving backward or forward through laid-out text, where a page
 * is the rounded height of the node's bounds. preceding and following turn an offset into a line
 * and move one page up or down by line tops. findBoundary then turns the target line into a
 * character offset based on paragraph direction. Both methods return null for empty text, an
 * offset already at the relevant end, or an IllegalStateException while reading the bounds. node
 * and layoutResult must be set before use.
 */
package unnamed;

public final class PageTextSegmentIterator extends AbstractTextSegmentIterator {
    public static final ResolvedDirection ltr;
    public static PageTextSegmentIterator cached;
    public static final ResolvedDirection rtl;
    public TextLayout layoutResult;
    public BoundsNode node;

    @Override // unnamed.AbstractTextSegmentIterator
    public int[] preceding(int offset) {
        int pageHeight;
        if (getText().length() <= 0 || offset <= 0) {
            return null;
        }
        try {
            BoundsNode boundsNode = this.node;
            if (boundsNode == null) {
                Equality.throwUninitialized("node");
                throw null;
            }
            FloatRect bounds = boundsNode.getBounds();
            // Rounding gives a whole-pixel page: bounds from 10.4 to 110.9 give a height of 101.
            pageHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException ignored) {
            return null;
        }
        int length = getText().length();
        // Offsets past the end are clamped to the text length so the line lookup stays in range.
        if (length <= offset) {
            offset = length;
        }
        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphLayout paragraphs = layout.paragraphs;
        int lineForOffset = paragraphs.getLineForOffset(offset);
        TextLayout layout3 = this.layoutResult;
        if (layout3 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        float targetTop = layout3.paragraphs.getLineTop(lineForOffset) - pageHeight;
        int targetLine = 0;
        if (targetTop > 0.0f) {
            TextLayout layout4 = this.layoutResult;
            if (layout4 == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            targetLine = layout4.paragraphs.getLineForVerticalPosition(targetTop);
        }
        // At the very end of the text, a target line above the offset's line is moved down one
        // line before the boundary is found.
        int i = (offset != getText().length() || targetLine >= lineForOffset) ? targetLine : targetLine + 1;
        return getRange(findBoundary(i, rtl), offset);
    }

    @Override // unnamed.AbstractTextSegmentIterator
    public int[] following(int offset) {
        int pageHeight;
        if (getText().length() <= 0 || offset >= getText().length()) {
            return null;
        }
        try {
            BoundsNode boundsNode = this.node;
            if (boundsNode == null) {
                Equality.throwUninitialized("node");
                throw null;
            }
            FloatRect bounds = boundsNode.getBounds();
            pageHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException ignored) {
            return null;
        }
        // Negative offsets are treated as 0.
        if (offset <= 0) {
            offset = 0;
        }
        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphLayout paragraphs = layout.paragraphs;
        int lineForOffset = paragraphs.getLineForOffset(offset);
        TextLayout layout3 = this.layoutResult;
        if (layout3 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        float targetTop = layout3.paragraphs.getLineTop(lineForOffset) + pageHeight;
        TextLayout layout4 = this.layoutResult;
        if (layout4 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphLayout lastParagraphs = layout4.paragraphs;
        // Starting from lineCount means a target at or below the last line's top selects through
        // the last line.
        int i = lastParagraphs.lineCount;
        if (targetTop < lastParagraphs.getLineTop(i - 1)) {
            TextLayout layout6 = this.layoutResult;
            if (layout6 == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            i = layout6.paragraphs.getLineForVerticalPosition(targetTop);
        }
        return getRange(offset, findBoundary(i - 1, ltr) + 1);
    }

    /**
     * Returns the last offset of line i (its end minus one) when the paragraph direction at the
     * line start equals direction, otherwise the line start; following adds 1 to make an exclusive
     * end.
     */
    public final int findBoundary(int i, ResolvedDirection direction) {
        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineStart(i);
        TextLayout layout2 = this.layoutResult;
        if (layout2 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        ResolvedDirection lineDirection = layout2.getParagraphDirection(lineStart);
        if (direction == lineDirection) {
            TextLayout layout3 = this.layoutResult;
            if (layout3 != null) {
                return layout3.paragraphs.getLineEnd(i, false) - 1;
            }
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        TextLayout layout4 = this.layoutResult;
        if (layout4 != null) {
            return layout4.getLineStart(i);
        }
        Equality.throwUninitialized("layoutResult");
        throw null;
    }

    public PageTextSegmentIterator(int i) {
        super(i);
    }

    static {
        ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
        rtl = rtlDirection;
        ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
        ltr = ltrDirection;
    }
}
