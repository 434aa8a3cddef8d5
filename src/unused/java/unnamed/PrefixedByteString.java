/*
 * Holds a byte array and writes it under tag 3 through hu3. In variant 0, set by the two-argument
 * constructor, the first byte counts the unused low bits of the last byte, and writeTo clears
 * those bits before writing; other variants write the array as it is.
 */
package unnamed;

public final class PrefixedByteString extends n {
    public final int variant;

    public PrefixedByteString(byte[] bytes, int padBits) {
        super(bytes, padBits);
        this.variant = 0;
    }

    @Override
    public final void writeTo(hu3 out, boolean withTag) {
        switch (this.variant) {
            case 0:
                // Assumes a non-empty array. Example: first byte 3 and last byte 0xFF give (255 <<
                // 3) & 0xFF = 0xF8, which differs from 0xFF, so the array is written piecewise
                // with the masked last byte; with the low bits already zero, J writes it whole.
                byte[] bArr = this.U;
                int i = bArr[0] & 255;
                // Clears the unused trailing bits of the last byte.
                byte b = (byte) ((255 << i) & bArr[bArr.length - 1]);
                if (bArr[bArr.length - 1] == b) {
                    out.J(3, withTag, bArr);
                    return;
                }
                // M and H take the tag and the full length, then G writes all but the last byte
                // and F the masked byte, so the written length stays the same.
                out.M(3, withTag);
                out.H(bArr.length);
                out.G(bArr, 0, bArr.length - 1);
                out.F(b);
                return;
            default:
                out.J(3, withTag, this.U);
                return;
        }
    }

    @Override
    public final boolean isDirect() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final int encodedLength(boolean withTag) {
        switch (this.variant) {
            case 0:
                // Both branches give the same length, since masking never changes the array
                // length.
                return hu3.x(this.U.length, withTag);
            default:
                return hu3.x(this.U.length, withTag);
        }
    }

    @Override
    public e0 normalize() {
        switch (this.variant) {
            case 0:
                return this;
            default:
                return super.normalize();
        }
    }

    @Override
    public final e0 toPlain() {
        switch (this.variant) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    /**
     * Unlike the other constructor, this passes no pad count to the superclass; the caller chooses
     * the variant.
     */
    public PrefixedByteString(byte[] bytes, int variant, byte unused) {
        super(bytes);
        this.variant = variant;
    }
}
