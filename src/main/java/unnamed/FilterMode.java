package unnamed;

/** The forwarding mode as the settings screen reads it: 0 allowlist, 1 blocklist. */
public interface FilterMode {
    int ordinal();
}
