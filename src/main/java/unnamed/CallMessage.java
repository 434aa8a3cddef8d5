/*
 * Immutable value that pairs a verb string with its JSON arguments; equality, hash code and text
 * form all use both fields, so two messages with the same verb and equal args can stand in for
 * each other as map keys.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

public final class CallMessage {
    public final String verb;
    public final JsonObject args;

    public CallMessage(JsonObject args, String verb) {
        this.verb = verb;
        this.args = args;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallMessage)) {
            return false;
        }
        CallMessage callMessage = (CallMessage) obj;
        return this.verb.equals(callMessage.verb) && this.args.equals(callMessage.args);
    }

    public final int hashCode() {
        // Both fields must be non-null here; the hash is verb hash times 31 plus args hash, so
        // verb hash 2 and args hash 5 give 67.
        return this.args.hashCode() + (this.verb.hashCode() * 31);
    }

    public final String toString() {
        return "Call(verb=" + this.verb + ", args=" + this.args + ")";
    }
}
