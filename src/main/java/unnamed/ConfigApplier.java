package unnamed;

/** An extension that adds its parts to the parser being built. */
public interface ConfigApplier {
    void apply(ConfigWriter writer);
}
