/*
 * i reads the td2 held in V.l0 and returns layout.r of it with offset U, and n wraps that result
 * with ve5.a. A null value sends a message to h02.d and calls Check.unreachable before the 0L
 * return.
 */
package unnamed;

public final class om4 implements lm4 {
    public final pm4 V;
    public final long U;

    public om4(pm4 anchor, long offset) {
        this.V = anchor;
        this.U = offset;
    }

    @Override
    public final long i(td2 layout) {
        td2 value = (td2) this.V.l0.getValue();
        if (value != null) {
            return layout.r(value, this.U);
        }
        h02.d("Tried to open context menu before the anchor was placed.");
        Check.unreachable();
        return 0L;
    }

    @Override
    public final wp3 n(td2 layout) {
        return ve5.a(i(layout), 0L);
    }

    @Override
    public final km4 v0() {
        return qp5.b(this.V);
    }
}
