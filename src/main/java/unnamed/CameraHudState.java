package unnamed;

public final class CameraHudState {
    public final HudKind kind;
    public final String message;
    public final long token;

    public CameraHudState(long j, HudKind hudKind, String str) {
        hudKind.getClass();
        str.getClass();
        this.token = j;
        this.kind = hudKind;
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraHudState)) {
            return false;
        }
        CameraHudState cameraHudState = (CameraHudState) obj;
        if (this.token != cameraHudState.token) {
            return false;
        }
        return this.kind == cameraHudState.kind && Equality.areEqual(this.message, cameraHudState.message);
    }

    public final int hashCode() {
        return this.message.hashCode() + ((this.kind.hashCode() + (Long.hashCode(this.token) * 31)) * 31);
    }

    public final String toString() {
        return "CameraHudState(token=" + this.token + ", kind=" + this.kind + ", message=" + this.message + ')';
    }
}
