package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/** StringMatchLambda's modes 0, 1, 2, 7 and the default, and the constructor mode 2 takes, waiting for their jobs. */
public final class StringMatchLambda implements sk1 {
    public StringMatchLambda(bt1 bt, String s) {
        this.matchMode = 2;

        this.query = s;
    }

    @Override
    public final Object j(Object o) {
        switch (i) {
            case 0: {
                ie3 ie = (ie3) o;

                ie.getClass();
                return ie.a.equals(s);
            }
            case 1: {
                n24 n = (n24) o;
                lb2[] a1 = l24.a;

                m24 d = j24.d;
                lb2 lb = l24.a['\u0002'];
                n.b(d, s);

                return a;
            }
            case 2: {
                iy2 iy = (iy2) o;

                iy.c(bt1.d, s);
                bt1.d(iy, s);

                return null;
            }
            case 7: {
                Pair cc = (Pair) o;

                cc.getClass();
                return Intrinsics.areEqual(cc.getFirst(), s);
            }
            default: {
                n24 n = (n24) o;
                lb2[] a1 = l24.a;

                n.b(j24.M, s);

                return a;
            }
        }
    }
}
