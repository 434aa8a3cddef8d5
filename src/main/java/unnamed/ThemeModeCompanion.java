package unnamed;

/** Looks a Jarvis screen up by the name an intent or a verb gives, ignoring case. */
public final class ThemeModeCompanion {
    private ThemeModeCompanion() {
    }

    public static ThemeMode parse(String name) {
        if (name == null) {
            return null;
        }
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.name().equalsIgnoreCase(name.trim())) {
                return mode;
            }
        }
        return null;
    }
}
