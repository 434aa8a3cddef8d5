/*
 * Immutable value holder for an image encoded as a Base64 string, with its pixel width, its height
 * and a creation timestamp string. Equality and hashing cover all four fields. createdAt may be
 * null and is compared null-safely, while base64 is dereferenced directly, so base64 must be
 * non-null for equals and hashCode to work.
 */
package unnamed;

public final class EncodedPhotoPayload {
    public final String base64;
    public final int width;
    public final int height;
    public final String createdAt;

    @Override
    public final String toString() {
        return "EncodedPhotoPayload(format=jpeg, base64=" + this.base64 + ", width=" + this.width + ", height=" + this.height + ", createdAt=" + this.createdAt + ")";
    }

    public EncodedPhotoPayload(int width, int height, String base64, String createdAt) {
        this.base64 = base64;
        this.width = width;
        this.height = height;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EncodedPhotoPayload) {
                EncodedPhotoPayload otherPayload = (EncodedPhotoPayload) other;
                if (this.base64.equals(otherPayload.base64) &&
                        this.width == otherPayload.width &&
                        this.height == otherPayload.height &&
                        Equality.areEqual(this.createdAt, otherPayload.createdAt))
                {
                    return true;
                }

            }
            return false;
        } else {
            return true;
        }

    }

    @Override
    public final int hashCode() {
        // The hash starts from a fixed seed mixed with base64, then folds in width and height with
        // multiplier 31; a null createdAt adds 0.
        int result = FormatUtils.hashWithString(101330072, this.base64, 31);
        result = FormatUtils.hashWithInt(this.width, result, 31);
        result = FormatUtils.hashWithInt(this.height, result, 31);
        result += (this.createdAt == null ? 0 : this.createdAt.hashCode());
        return result;
    }
}
