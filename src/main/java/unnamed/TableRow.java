package unnamed;

import java.util.List;

/** A Markdown table row: its cells' styled texts, and whether it is a header row. */
public final class TableRow {
    public final List cells;
    public final boolean header;

    public TableRow(List cells, boolean header) {
        this.cells = cells;
        this.header = header;
    }
}
