/*
 * Reads and writes a record of a 4-byte address, an unsigned 8-bit protocol number and a trailing
 * bitmap whose set bits stand for positions. readFrom turns the bitmap into bitPositions in
 * ascending order, toText prints the address, protocol and positions separated by spaces, and
 * writeTo rebuilds the bitmap from bitPositions.
 */
package unnamed;

import java.util.ArrayList;

public final class WKSRecord extends WireRecord {

    public byte[] address;
    public int protocol;
    public int[] bitPositions;
    @Override
    public final void readFrom(WireInput bytes) {
        address = bytes.readBytes(4);
        protocol = bytes.readUnsigned8();

        // Each set bit of the bitmap, most significant bit first, marks one position
        byte[] bits = bytes.readRemaining();
        ArrayList list = new ArrayList<>();
        int i = 0;
        for (int bitsIdx = 0; bitsIdx < bits.length; bitsIdx++) {
            for (int bit = 0; bit < 8; bit++) {
                // Bit (7 - bit) is tested, so byte 0x41 at index 1 gives positions 9 and 15.
                if ((bits[bitsIdx] & 0xFF & 1 << (7 - bit)) != 0) {
                    list.add(bitsIdx * 8 + bit);
                }
            }
        }
        bitPositions = new int[list.size()];
        while (i < list.size()) {
            bitPositions[i] = (Integer) list.get(i);
            i++;
        }
    }
    @Override
    public final String toText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AddressFormat.format(address));
        stringBuilder.append(" ");
        stringBuilder.append(protocol);
        for (int pos : bitPositions) {
            stringBuilder.append(" ");
            stringBuilder.append(pos);
        }
        return stringBuilder.toString();
    }
    @Override
    public final void writeTo(WireOutput out, NameCompression count, boolean signature) {
        out.writeBytes(address);
        out.writeUnsigned8(protocol);
        // The bitmap length comes from the last entry, so bitPositions must end with its largest
        // value, as readFrom leaves it; positions 9 and 15 give 15 / 8 + 1 = 2 bytes, and no
        // positions give an empty bitmap.
        byte[] bits = new byte[bitPositions.length == 0 ? 0 : bitPositions[bitPositions.length - 1] / 8 + 1];
        for (int pos : bitPositions) {
            int index = pos / 8;
            bits[index] = (byte) (bits[index] | 1 << 7 - pos % 8);
        }
        out.writeBytesRange(bits, 0, bits.length);
    }
}
