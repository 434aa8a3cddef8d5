package unnamed;

import java.util.EnumSet;
import java.util.Set;

import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.autolink.AutolinkType;
import org.commonmark.parser.Parser;

/** The autolink extension, linking the kinds its RenderBuilder holds when it is applied. */
public final class ContextConfig implements ConfigItem, ConfigApplier {
    public final RenderBuilder builder;

    public ContextConfig(RenderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void apply(ConfigWriter writer) {
        Set<AutolinkType> types = EnumSet.noneOf(AutolinkType.class);
        for (Feature feature : builder.supported) {
            types.add(AutolinkType.valueOf(feature.name()));
        }
        ((Parser.ParserExtension) AutolinkExtension.builder().linkTypes(types).build()).extend(writer);
    }
}
