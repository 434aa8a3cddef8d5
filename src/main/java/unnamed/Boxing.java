package unnamed;

/** Kotlin's boxing helper under the name the Java code calls. */
public final class Boxing {
    private Boxing() {
    }

    public static Boolean box(boolean value) {
        return Boolean.valueOf(value);
    }
}
