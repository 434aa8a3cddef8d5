/*
 * Adds one commonmark GFM extension to a parser builder, chosen by an integer kind, so that one
 * class serves all three.
 */
package unnamed;

import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.task.list.items.TaskListItemsExtension;
import org.commonmark.parser.Parser;

/** One of the GFM extensions: kind 0 tables, 1 strikethrough, 2 task list items. */
public final class GfmExtension implements Parser.ParserExtension {
    public final int kind;

    public GfmExtension(int kind) {
        this.kind = kind;
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        // Any kind other than 0 or 1, such as 7, falls through to task list items; the chosen
        // extension then registers itself on the builder.
        Object extension = kind == 0 ? TablesExtension.create() : kind == 1 ? StrikethroughExtension.create() : TaskListItemsExtension.create();
        ((Parser.ParserExtension) extension).extend(parserBuilder);
    }
}
