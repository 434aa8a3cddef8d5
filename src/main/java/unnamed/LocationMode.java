package unnamed;

/**
 * Whether the node shares its location; rawValue is what `location.enabledMode` stores.
 */
public enum LocationMode {
    Off("off"),
    WhileUsing("whileUsing");

    public final String rawValue;

    LocationMode(String rawValue) {
        this.rawValue = rawValue;
    }

    public static LocationMode fromRawValue(String raw) {
        for (LocationMode mode : values()) {
            if (mode.rawValue.equals(raw)) {
                return mode;
            }
        }
        return Off;
    }
}
