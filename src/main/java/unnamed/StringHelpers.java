package unnamed;

/** StringUtils under the name the cover widget calls it by. */
public final class StringHelpers extends StringUtils {
    private StringHelpers() {
    }
}
