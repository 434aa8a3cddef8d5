/*
 * Holds a voice notification's status, server, connection flag and mode in final fields, with
 * toString, equals and hashCode built from those four values, so two instances with equal fields
 * compare equal.
 */
package unnamed;

public final class VoiceNotificationBase {

    public final String status;

    public final String server;

    public final boolean connected;

    public final VoiceMode mode;

    public VoiceNotificationBase(final String status, final String server, final boolean connected, final VoiceMode mode) {
        this.status = status;
        this.server = server;
        this.connected = connected;
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, and a null server prints as null.
        return "VoiceNotificationBase(status=" + this.status + ", server=" + this.server + ", connected=" + this.connected + ", mode=" + this.mode + ")";
    }

    @Override
    public int hashCode() {
        // Status and mode are dereferenced here, so both must be non-null, while a null server
        // adds 0 to the hash.
        final int statusHash = this.status.hashCode() * 31;
        final String server = this.server;
        final int combined = FormatUtils.hashWithBoolean((statusHash + (server == null ? 0 : server.hashCode())) * 31, 31, this.connected);
        return this.mode.hashCode() + combined;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof VoiceNotificationBase)) {
            return false;
        }
        final VoiceNotificationBase voiceNotificationBase = (VoiceNotificationBase)o;
        if (!Equality.equal(this.status, voiceNotificationBase.status)) {
            return false;
        }
        if (!Equality.equal(this.server, voiceNotificationBase.server)) {
            return false;
        }
        if (this.connected != voiceNotificationBase.connected) {
            return false;
        }
        if (this.mode != voiceNotificationBase.mode) {
            return false;
        }
        return true;
    }
}
