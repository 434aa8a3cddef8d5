package unnamed;

/** The start of a data class's toString under the name the Java code calls. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static StringBuilder start(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
