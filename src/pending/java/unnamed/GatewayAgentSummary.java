/*
 * Holds an agent id plus an optional name and emoji, with equality, hashing and text form over all
 * three fields. id is dereferenced directly, so it must be non-null, while name and emoji may be
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayAgentSummary {
    public final String id;
    public final String name;
    public final String emoji;

    public GatewayAgentSummary(String id, String name, String emoji) {
        this.id = id;
        this.name = name;
        this.emoji = emoji;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GatewayAgentSummary) {
                GatewayAgentSummary gatewayAgentSummary = (GatewayAgentSummary) obj;
                if (this.id.equals(gatewayAgentSummary.id) && Intrinsics.areEqual(this.name, gatewayAgentSummary.name) && Intrinsics.areEqual(this.emoji, gatewayAgentSummary.emoji)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String name = this.name;
        int emojiHash = 0;
        // The hash is (id*31 + name)*31 + emoji, with null parts counted as 0; for an id hash of 1
        // and both others null the result is (31 + 0)*31 + 0 = 961.
        int result = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String emoji = this.emoji;
        if (emoji != null) {
            emojiHash = emoji.hashCode();
        }
        return result + emojiHash;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.concat("GatewayAgentSummary(id=", this.id, ", name=", this.name, ", emoji=");
        return StringBuilders.finish(builder, this.emoji, ")");
    }
}
