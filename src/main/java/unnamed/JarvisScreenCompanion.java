package unnamed;

/** Looks a Jarvis screen up by the name an intent or a verb gives, ignoring case. */
public final class JarvisScreenCompanion {
    private JarvisScreenCompanion() {
    }

    public static JarvisScreen parse(String name) {
        if (name == null) {
            return null;
        }
        for (JarvisScreen mode : JarvisScreen.values()) {
            if (mode.name().equalsIgnoreCase(name.trim())) {
                return mode;
            }
        }
        return null;
    }
}
