package unnamed;

/** The cast of a WebView call's result to the support library's boundary type; the web screen drops it. */
public final class bx {
    private bx() {
    }

    public static Object d(Class type, Object result) {
        return result;
    }
}
