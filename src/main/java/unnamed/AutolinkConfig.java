package unnamed;

import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.parser.Parser;

/** The autolink extension, linking the kinds its AutolinkSettings hold when it is applied. */
public final class AutolinkConfig implements Parser.ParserExtension {
    public final AutolinkSettings settings;

    public AutolinkConfig(AutolinkSettings settings) {
        this.settings = settings;
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        ((Parser.ParserExtension) AutolinkExtension.builder().linkTypes(settings.supported).build()).extend(parserBuilder);
    }
}
