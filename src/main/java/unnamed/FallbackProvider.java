package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.UUID;

/**
 * kind is fixed at construction, and each provide() call rebuilds that kind's value, so allocating
 * cases return a new object per call.
 */
public final class FallbackProvider implements MainAction {
    public final int kind;

    public FallbackProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            // Kinds 0, 4, 20-24 and 26 are library code no job reaches: src/unused/java/unnamed/FallbackProvider.java.
            case 9: {
                RenderBuilder renderBuilder = new RenderBuilder();
                // Every Feature constant is marked supported before any config item runs.
                renderBuilder.supported = EnumSet.allOf(Feature.class);
                Iterable items = CollectionUtils2.listOf(new ConfigItem[]{new ContextConfig(renderBuilder), new FeatureConfig(0), new FeatureConfig(1), new FeatureConfig(2)});
                ConfigWriter writer = new ConfigWriter();
                Iterator iterator = items.iterator();
                // Items are applied in list order, and items that are not ConfigApplier are
                // skipped without touching writer.
                while (iterator.hasNext()) {
                    ConfigItem item = (ConfigItem) iterator.next();
                    if (item instanceof ConfigApplier) {
                        ((ConfigApplier) item).apply(writer);
                    }
                }
                return new RenderConfig(writer);
            }
            // The other kinds serve other jobs and wait in src/pending/java/unnamed/FallbackProvider.java.
            default:
                throw new IllegalStateException("FallbackProvider kind " + this.kind);
        }
    }
}
