package unnamed;

import java.util.Locale;

/**
 * Several one-argument lambda bodies over a captured string merged into one class; matchMode picks the body to run.
 */
public final class StringMatchLambda implements sk1 {
    public final int matchMode;

    public final String query;

    public StringMatchLambda(bt1 bt, String s) {
        this.matchMode = 2;

        this.query = s;
    }

    @Override
    public final Object j(Object o) {
        int i = this.matchMode;
        boolean z = false;
        zw4 a = zw4.a;

        String s = this.query;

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
            // Modes 3 and 4 are library code no job reaches: src/unused/java/unnamed/StringMatchLambda.java.
            case 5: {
                p12 p = (p12) o;

                p.getClass();

                if (s.length() == 0) {
                    return true;
                } else {
                    String a1 = p.a;
                    Locale locale = Locale.ROOT;

                    String s1 = a1.toLowerCase(locale);
                    s1.getClass();
                    if (!sd4.C(s1, s, false)) {
                        String s2 = p.b.toLowerCase(locale);
                        s2.getClass();
                        if (sd4.C(s2, s, false)) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }

                return z;
            }
            case 6: {
                String s1 = (String) o;

                s1.getClass();
                return s1.length() > 0 && !s1.equals(s) ? true : z;
            }
            case 7: {
                cc3 cc = (cc3) o;

                cc.getClass();
                return o32.a(cc.U, s);
            }
            default: {
                n24 n = (n24) o;
                lb2[] a1 = l24.a;

                n.b(j24.M, s);

                return a;
            }
        }
    }

    public StringMatchLambda(String s, int i) {
        this.matchMode = i;
        this.query = s;
    }
}
