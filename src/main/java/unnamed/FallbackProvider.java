package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.UUID;

import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkType;
import org.commonmark.parser.Parser;

/**
 * kind is fixed at construction, and each provide() call rebuilds that kind's value, so allocating
 * cases return a new object per call.
 */
public final class FallbackProvider implements MainAction {
    public final int kind;

    public FallbackProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            // Kinds 0, 4, 20-24 and 26 are library code no job reaches: src/unused/java/unnamed/FallbackProvider.java.
            case 9: {
                AutolinkSettings autolink = new AutolinkSettings();
                // Every AutolinkType constant is marked supported before any extension runs.
                autolink.supported = EnumSet.allOf(AutolinkType.class);
                Iterable items = CollectionUtils2.listOf(new Extension[]{new AutolinkConfig(autolink), new GfmExtension(0), new GfmExtension(1), new GfmExtension(2)});
                Parser.Builder parserBuilder = new Parser.Builder();
                Iterator iterator = items.iterator();
                // Items are applied in list order, and items that are not a ParserExtension are
                // skipped without touching parserBuilder.
                while (iterator.hasNext()) {
                    Extension item = (Extension) iterator.next();
                    if (item instanceof Parser.ParserExtension) {
                        ((Parser.ParserExtension) item).extend(parserBuilder);
                    }
                }
                return new RenderConfig(parserBuilder);
            }
            // The other kinds serve other jobs and wait in src/pending/java/unnamed/FallbackProvider.java.
            default:
                throw new IllegalStateException("FallbackProvider kind " + this.kind);
        }
    }
}
