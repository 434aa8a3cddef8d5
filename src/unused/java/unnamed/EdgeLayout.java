/*
 * Builds a static table that maps eight single-bit flags to edge values, plus an ordered array of
 * edges. It also provides a helper that writes four unpacked padding values to the sides of a
 * layout.
 */
package unnamed;

public abstract class EdgeLayout {

    public static final ox2 EDGE_MAP;
    public static final u85[] EDGES;

    static {
        // Keys run from 1 to 128 with one bit per edge. EDGES lists the same eight values in a
        // different order and adds t85.j, which has no flag key.
        ox2 edgesByType = new ox2(8);
        v85 type1Edge = t85.g;
        edgesByType.h(1, type1Edge);
        v85 type2Edge = t85.f;
        edgesByType.h(2, type2Edge);
        v85 type4Edge = t85.b;
        edgesByType.h(4, type4Edge);
        v85 type8Edge = t85.d;
        edgesByType.h(8, type8Edge);
        v85 type16Edge = t85.h;
        edgesByType.h(16, type16Edge);
        v85 type32Edge = t85.e;
        edgesByType.h(32, type32Edge);
        v85 type64Edge = t85.i;
        edgesByType.h(64, type64Edge);
        v85 type128Edge = t85.c;
        edgesByType.h(128, type128Edge);
        EDGE_MAP = edgesByType;
        EDGES = new u85[]{type1Edge, type2Edge, type4Edge, type64Edge, type16Edge, type32Edge, type8Edge, t85.j, type128Edge};
    }

    // The long packs four 16-bit values; the last two are subtracted from the given sizes.
    public static final void applyPadding(vn2 values, p02 sides, long packed, int width, int height) {
        // Nothing is written when kr5.a(packed, -1L) is true.
        if (kr5.a(packed, -1L)) {
            return;
        }
        // For example, packed 0x0001000200030004 with width 10 and height 20 writes 1, 2, 10 − 3 =
        // 7 and 20 − 4 = 16.
        int firstValue = (int) (0xffffL & (packed >>> 48));
        int secondValue = (int) (0xffffL & (packed >>> 32));
        values.a(sides.b(), firstValue);
        values.a(sides.d(), secondValue);
        values.a(sides.c(), width - ((int) (0xffffL & (packed >>> 16))));
        values.a(sides.a(), height - ((int) (packed & 0xffffL)));
    }
}
