package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The library lambdas merged into ContentLambda2 that no job reaches: case 0 (a Box that reports its
 * coordinates), the restart lambdas 3 and 4, and case 7 (a scroll delta).
 */
public final class ContentLambda2 implements gl1 {
    public final int caseId;
    public final Object arg0;
    public final Object arg1;

    public final Object arg2;

    /**
     * The int argument is ignored, and caseId is always 3, so the arguments must be in the order
     * case 3 reads them.
     */
    public ContentLambda2(Modifier kv, fo4 fo, vk0 vk, int i) {
        this.caseId = 3;

        this.arg0 = kv;
        this.arg1 = fo;
        this.arg2 = vk;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (this.caseId) {
            case 0: {
                Modifier kv = (Modifier) this.arg0;
                MutableState uy = (MutableState) this.arg1;
                vk0 vk = (vk0) this.arg2;
                jm1 jm = (jm1) o;

                int intValue = (Integer) o1;
                // The first argument is the low bit of o1, the second whether its low two bits
                // differ from 2; for example, 3 gives (1, true) and 2 gives (0, false).
                if (jm.S(intValue & 1, (intValue & 3) != 2)) {
                    Object o2 = jm.P();
                    // A new wf is built and stored with k0 only when P yields the dm0.a marker;
                    // otherwise the stored value is reused.
                    if (o2 == dm0.a) {
                        o2 = new wf(uy, 0);
                        jm.k0(o2);
                    }

                    Modifier kv1 = qo5.e(kv, (sk1) o2);
                    MeasurePolicy nr = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int hashCode = Long.hashCode(jm.T);
                    CompositionLocalMap ye = jm.l();
                    Modifier kv3 = ComposedModifierKt.materializeModifier(jm, kv1);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    // Every d0 is followed by k or n0 and the br5 calls with wl0.f, e, g, h and d,
                    // and is closed by a later p(true); the same sequence repeats in every group
                    // in this class.
                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(wl0.f, jm, nr);
                    br5.l(wl0.e, jm, ye);
                    Integer integer = hashCode;
                    br5.l(wl0.g, jm, integer);
                    br5.k(jm, wl0.h);
                    br5.l(wl0.d, jm, kv3);

                    vk.h(jm, 0);

                    jm.p(true);
                } else {
                    jm.V();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Modifier kv = (Modifier) this.arg0;
                fo4 fo = (fo4) this.arg1;
                vk0 vk = (vk0) this.arg2;

                jm1 jm = (jm1) o;
                ((Integer) o1).intValue();
                qq5.b(kv, fo, vk, jm, je5.f(385));

                return Unit.INSTANCE;
            }
            case 4: {
                Modifier kv = (Modifier) this.arg0;
                zb3 zb = (zb3) this.arg1;
                String s = (String) this.arg2;
                jm1 jm = (jm1) o;

                ((Integer) o1).intValue();
                TextUtils2.a(zb, s, kv, jm, je5.f(24969));

                return Unit.INSTANCE;
            }
            case 7: {
                cq3 cq = (cq3) this.arg0;
                rz3 rz = (rz3) this.arg1;
                pz3 pz = (pz3) this.arg2;
                float floatValue = (Float) o;
                ((Float) o1).floatValue();

                // Only the part of floatValue not yet recorded in cq.U is sent; for example, with
                // cq.U at 4 and floatValue 10, the difference passed is 6.
                long h = rz.h(rz.d(floatValue - cq.U));
                rz3 a = pz.a;
                float d = rz.d(rz.g(a.c(a.k, h, 1)));
                // cq.U grows only by the amount d reported back, so the next call with the same
                // floatValue sends only what is left.
                cq.U = d + cq.U;

                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException();
        }
    }

    public ContentLambda2(zb3 zb, String s, Modifier kv, int i) {
        // caseId is always 4; zb, s and kv go to arg1, arg2 and arg0, the slots case 4 reads.
        this.caseId = 4;

        this.arg1 = zb;
        this.arg2 = s;
        this.arg0 = kv;
    }
}
