/*
 * Stateless flags value: every instance equals every other, hashes as false and prints with
 * strictModeEnabled set to false.
 */
package unnamed;

public final class StrictModeFlags {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StrictModeFlags;
    }

    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
