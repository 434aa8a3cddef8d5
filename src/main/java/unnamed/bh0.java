package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment's constants under the names the Java code reads. */
public final class bh0 {
    public static final uv e0 = Wrap.of(uv.class, Alignment.Companion.getTop());
    public static final uv f0 = Wrap.of(uv.class, Alignment.Companion.getCenterVertically());
    public static final tv h0 = Wrap.of(tv.class, Alignment.Companion.getStart());
    public static final vv V = Wrap.of(vv.class, Alignment.Companion.getTopStart());
    public static final vv Z = Wrap.of(vv.class, Alignment.Companion.getCenter());

    private bh0() {
    }
}
