/*
 * Immutable value holding a camera's id, name, position and device type as four strings, with
 * equality, hashing and text form all built from those same four fields.
 */
package unnamed;

/**
 * Information about a camera device.
 */
public final class CameraDeviceInfo {
    public final String cameraId;

    public final String cameraName;

    public final String position;

    public final String deviceType;

    public CameraDeviceInfo(String cameraId, String cameraName, String position, String deviceType) {
        this.cameraId = cameraId;
        this.cameraName = cameraName;
        this.position = position;
        this.deviceType = deviceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraDeviceInfo) {
            CameraDeviceInfo o = ((CameraDeviceInfo) obj);
            // Compares every field with String.equals, so a null field in this instance throws
            // NullPointerException; the constructor does not reject nulls.
            if (this.cameraId.equals(o.cameraId) && this.cameraName.equals(o.cameraName) && this.position.equals(o.position) && this.deviceType.equals(o.deviceType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains combineHash over id, name and position with 31 each time, then adds the device
        // type's hash, covering the same fields that equals compares.
        int a = FormatUtils.combineHash(FormatUtils.combineHash(this.cameraId.hashCode() * 31, this.cameraName, 31), this.position, 31);
        return this.deviceType.hashCode() + a;
    }

    @Override
    public final String toString() {
        return FormatUtils.finish(StringBuilders.concat("CameraDeviceInfo(id=", this.cameraId, ", name=", this.cameraName, ", position="), this.position, ", deviceType=", this.deviceType, ")");
    }
}
