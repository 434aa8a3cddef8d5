/*
 * Supplies default methods that ignore their arguments: those returning objects give a PackedLong
 * wrapping zero, and those returning long give zero.
 */
package unnamed;

public interface DefaultValues {
    default Object createEmptyResult(long value, SuspendCallback continuation) {
        return new PackedLong(0L);
    }

    default long getDefaultLong(int mode, long first, long second) {
        return 0L;
    }

    default long getDefaultLongAt(int mode, long value) {
        return 0L;
    }

    default Object getEmptyObject(long first, long second, SuspendCallback continuation) {
        return new PackedLong(0L);
    }
}
