package unnamed;

import java.util.Arrays;

public final class DoubleList extends IndexedCursor {
    public double[] data;
    public int size;

    // Grows the backing array to at least the requested capacity, doubling when that is larger.
    @Override // unnamed.IndexedCursor
    public final void setIndex(int index) {
        double[] current = this.data;
        // Never shrinks. Example: length 4 and index 6 grows to 8; index 10 grows to exactly 10.
        if (current.length < index) {
            int length = current.length * 2;
            if (index < length) {
                index = length;
            }
            double[] grown = Arrays.copyOf(current, index);
            this.data = grown;
        }
    }

    @Override // unnamed.IndexedCursor
    public final Object getState() {
        // Returns only the first size values, as a separate array.
        double[] copy = Arrays.copyOf(this.data, this.size);
        return copy;
    }

    @Override // unnamed.IndexedCursor
    public final int getIndex() {
        return this.size;
    }
}
