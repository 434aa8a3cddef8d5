/*
 * Immutable value that pairs a long token with a HudKind and a message, and builds equality,
 * hashing and a readable string from all three fields.
 */
package unnamed;

public final class CameraHudState {
    public final HudKind kind;
    public final String message;
    public final long token;

    public CameraHudState(long token, HudKind kind, String message) {
        // Calling getClass() on each argument throws NullPointerException for a null kind or
        // message, so every instance holds non-null values for both.
        kind.getClass();
        message.getClass();
        this.token = token;
        this.kind = kind;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraHudState)) {
            return false;
        }
        CameraHudState cameraHudState = (CameraHudState) obj;
        // The token is compared first; kind is then compared by reference and message through
        // Equality.areEqual.
        if (this.token != cameraHudState.token) {
            return false;
        }
        return this.kind == cameraHudState.kind && Equality.areEqual(this.message, cameraHudState.message);
    }

    public final int hashCode() {
        // Folds the fields in the order token, kind, message with multiplier 31, giving
        // (Long.hashCode(token)*31 + kind hash)*31 + message hash, which matches equals because
        // both use the same three fields.
        return this.message.hashCode() + ((this.kind.hashCode() + (Long.hashCode(this.token) * 31)) * 31);
    }

    public final String toString() {
        return "CameraHudState(token=" + this.token + ", kind=" + this.kind + ", message=" + this.message + ')';
    }
}
