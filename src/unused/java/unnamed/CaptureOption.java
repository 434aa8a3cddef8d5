/*
 * Value describing a capture option by id, value class and an optional CaptureRequest key,
 * compared and hashed on all three.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String id, Class valueClass, CaptureRequest.Key token) {
        this.id = id;
        // A null valueClass is rejected at construction; throw null raises NullPointerException if
        // Checks.fail returns.
        if (valueClass == null) {
            Checks.fail("Null valueClass");
            throw null;
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CaptureOption)) {
            return false;
        }
        CaptureOption captureOption = (CaptureOption) obj;
        // Tokens match when both are null or equals holds; id is dereferenced here and in
        // hashCode, so it must be non-null.
        if (this.id.equals(captureOption.id) && this.valueClass.equals(captureOption.valueClass)) {
            Object obj2 = this.token;
            Object obj3 = captureOption.token;
            if (obj2 == null) {
                if (obj3 == null) {
                    return true;
                }
            } else if (obj2.equals(obj3)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes id and valueClass with the multiplier 1000003, then XORs in the token hash, which
        // is 0 for a null token.
        int hashCode = ((this.id.hashCode() ^ 1000003) * 1000003 ^ this.valueClass.hashCode()) * 1000003;
        Object obj = this.token;
        return (obj == null ? 0 : obj.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
