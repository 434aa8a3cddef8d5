/*
 * Named constants in three groups chosen by kind: 0 for the OUTPUT_ constants, 1 for the VARIANT_
 * constants and 2 for the STATUS_ constants. toString returns the bare name for every group. As a
 * filter, process checks whether the text between start and end equals the name.
 */
package unnamed;

import android.text.TextUtils;

public final class KeyMarker implements FilterSpec {
    public static final KeyMarker OUTPUT_TINK = new KeyMarker("TINK", 0);
    public static final KeyMarker OUTPUT_CRUNCHY = new KeyMarker("CRUNCHY", 0);
    public static final KeyMarker OUTPUT_NO_PREFIX = new KeyMarker("NO_PREFIX", 0);
    public static final KeyMarker VARIANT_TINK = new KeyMarker("TINK", 1);
    public static final KeyMarker VARIANT_CRUNCHY = new KeyMarker("CRUNCHY", 1);
    public static final KeyMarker VARIANT_NO_PREFIX = new KeyMarker("NO_PREFIX", 1);
    public static final KeyMarker STATUS_ENABLED = new KeyMarker("ENABLED", 2);
    public static final KeyMarker STATUS_DISABLED = new KeyMarker("DISABLED", 2);
    public static final KeyMarker STATUS_DESTROYED = new KeyMarker("DESTROYED", 2);
    public final int kind;
    public final String name;

    public KeyMarker(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public boolean process(CharSequence source, int start, int end, SpanState spanState) {
        // Text that differs from the name returns true and leaves the state untouched. A match
        // keeps the low two flag bits, sets the 4 bit and returns false; for example, flags 9
        // become 1 | 4 = 5.
        if (!TextUtils.equals(source.subSequence(start, end), name)) {
            return true;
        }
        spanState.flags = (spanState.flags & 3) | 4;
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            default:
                // Kinds outside 0 to 2 fall back to Object's default string.
                return super.toString();
        }
    }

    @Override
    public Object asSelf() {
        return this;
    }
}
