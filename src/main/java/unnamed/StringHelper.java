package unnamed;

/** String concatenation under the name the door list's check calls. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
