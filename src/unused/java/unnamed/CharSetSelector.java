/*
 * Returns a one-element character set chosen by the kind given at construction.
 */
package unnamed;

import java.util.Set;

public final class CharSetSelector {
    public final int kind;

    public CharSetSelector(int kind) {
        this.kind = kind;
    }

    public final Set getTriggerCharacters() {
        switch (this.kind) {
            case 0:
                return Set.of('<');
            case 1:
                return Set.of('\\');
            case 2:
                return Set.of('`');
            case 3:
                return Set.of('&');
            default:
                // Any kind other than 1, 2 or 3 gives the same set as kind 0.
                return Set.of('<');
        }
    }
}
