/*
 * Identifies a camera by a non-empty list of camera ids and an optional compat identifier, with
 * both taking part in equality and hashing.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraIdentifier {
    public final ArrayList<String> cameraIds;
    public final CompatIdentifier compatId;

    public CameraIdentifier(ArrayList<String> cameraIds, CompatIdentifier compatId) {
        this.cameraIds = cameraIds;
        this.compatId = compatId;
        // Runs after the fields are set and requires at least one id.
        Check.argument("Camera ID set cannot be empty.", !cameraIds.isEmpty());
    }

    public final String getInternalId() {
        ArrayList<String> arrayList = this.cameraIds;
        // Valid only for exactly one id. A list such as ["0", "1"] fails this state check.
        Check.state("getInternalId() is only available for single-camera identifiers.", arrayList.size() == 1);
        return (String) ListUtils2.single(arrayList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraIdentifier)) {
            return false;
        }
        // List equality depends on order, so ids ["0", "1"] and ["1", "0"] are not equal.
        return this.cameraIds.equals(((CameraIdentifier) other).cameraIds) && Equality.areEqual(this.compatId, ((CameraIdentifier) other).compatId);
    }

    @Override
    public int hashCode() {
        int hashCode = (this.cameraIds.hashCode()) * 31;
        CompatIdentifier compatId = this.compatId;
        return hashCode + (compatId != null ? compatId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Ids are joined with commas, and compatId is printed only when it is not null.
        String joinedIds = ListUtils2.joinToString(this.cameraIds, ",", null, null, null, 62);
        CompatIdentifier compatId = this.compatId;
        return "CameraIdentifier{cameraIds=" + joinedIds + (compatId != null ? ", compatId=" + compatId : "") + '}';
    }
}
