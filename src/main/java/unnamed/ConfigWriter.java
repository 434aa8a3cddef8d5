package unnamed;

import org.commonmark.parser.Parser;

/** commonmark's Parser.Builder under the name FallbackProvider(9) builds with. */
public final class ConfigWriter extends Parser.Builder {
}
