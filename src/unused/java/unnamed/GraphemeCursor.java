/*
 * Holds a position over a gu2 source plus a stage and a code point tally; reset rewinds to the
 * source, and hasVariationSelector checks a table byte before the last code point.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class GraphemeCursor {
    public gu2 peekBuffer;
    public int lastCodePoint;
    public int codePointCount;
    public int stage = 1;
    public final gu2 source;
    public gu2 cursor;

    public GraphemeCursor(gu2 textSource) {
        this.source = textSource;
        this.cursor = textSource;
    }

    public final void reset() {
        // lastCodePoint and peekBuffer survive a reset.
        this.stage = 1;
        this.cursor = this.source;
        this.codePointCount = 0;
    }

    public final boolean hasVariationSelector() {
        tp2 table = this.cursor.b.b();
        int iOffset = table.a(6);
        if (iOffset != 0) {
            if (((ByteBuffer) table.X).get(iOffset + table.U) != 0) {
                return true;
            }
        }
        // U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039;
    }
}
