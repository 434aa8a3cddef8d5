package unnamed;

import org.commonmark.Extension;

/** A commonmark extension as FallbackProvider(9) lists them. */
public interface ConfigItem extends Extension {
}
