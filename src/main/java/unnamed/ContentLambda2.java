/*
 * Runs one of five bodies chosen by caseId over three captured values fixed at construction. Ids
 * 1, 2 and 6 and the default are composable bodies: each takes the composer and a flags int and
 * builds nested column or row nodes through the same emit sequence. Id 5 is a toggle callback
 * instead: it takes a ua4 entry and a Boolean and updates two MutableState holders. Any id not
 * matched falls to the default, which expects a NodeViewModel and two MutableState values.
 */
package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.content.Context;
import kotlin.Unit;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several composable and callback lambda bodies merged into one class; caseId picks the body to run.
 */
public final class ContentLambda2 implements gl1 {
    /**
     * Ids 1, 2, 5 and 6 each have their own arm in h. Every other value runs the default arm.
     */
    public final int caseId;
    /**
     * The type of each captured value depends on caseId. For id 2 they are the endpoint string and
     * the connected and status-text states; for id 5 a Context and two states; for the default a
     * NodeViewModel and two states. h casts them on every call, so a mismatched id throws
     * ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;

    public final Object arg2;

    /**
     * For ids 1, 2, 6 and the default, o is the composer and o1 the flags int, and the result is
     * Unit.INSTANCE. For id 5, o is a ua4 entry and o1 a Boolean, and the result can be null.
     */
    @Override
    public final Object h(Object o, Object o1) {
        int i = this.caseId;
        // z stays false throughout. It is used only as the else value of the test in the default
        // arm.
        boolean z = false;

        switch (i) {
            case 1: {
                de0 de = (de0) this.arg0;
                String s = (String) this.arg1;
                vk0 vk = (vk0) this.arg2;

                jm1 jm = (jm1) o;
                int intValue = (Integer) o1;
                // The first argument is bit 0 of the flags. The second is true unless the two low
                // bits equal 2: flags 2 gives (0, false) and flags 3 gives (1, true). When S
                // returns false, the arm skips the layout and calls V.
                if (jm.S(intValue & 1, (intValue & 3) != 2)) {
                    Modifier kv = DpModifiers.padding(Modifier.Companion, 11.0F, 8.0F);
                    // Children are spaced by SpacedArrangement(3.0F, ...) and start-aligned. The
                    // trailing 6 is the flags argument of columnMeasurePolicy.
                    MeasurePolicy si = ColumnKt.columnMeasurePolicy(new SpacedArrangement(3.0F, new l(9)), Alignment.Companion.getStart(), jm, 6);
                    // The hash of T and the local map are read here and written into the node
                    // later, through wl0.g and wl0.e.
                    int hashCode = Long.hashCode(jm.T);
                    CompositionLocalMap ye = jm.l();
                    Modifier kv1 = ComposedModifierKt.materializeModifier(jm, kv);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    // Node setup follows a fixed order. First d0 runs, then k(b) when the S field
                    // is true or n0 otherwise, and only then the br5 writes.
                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    // Writes the measure policy, local map, hash, wl0.h and materialized modifier
                    // in that order. Every nested layout in this class repeats the same five
                    // writes.
                    br5.l(wl0.f, jm, si);
                    br5.l(wl0.e, jm, ye);
                    Integer integer = hashCode;
                    br5.l(wl0.g, jm, integer);
                    br5.k(jm, wl0.h);
                    br5.l(wl0.d, jm, kv1);

                    vp4 vp = vp4.a(fv2.j, 0L, 0L, hj1.a0, null, hq5.d(0.6), 0L, null, 16777083);
                    // Draws s, passing de.d and a style copied from fv2.j with hj1.a0 and
                    // hq5.d(0.6). vk is the column's only other child and is composed after the
                    // text.
                    ap4.b(s, null, de.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp, jm, 0, 0, 131066);

                    vk.h(jm, 0);

                    // This arm calls d0 once and p(true) once. Adding a nested layout needs
                    // another pair.
                    jm.p(true);
                } else {
                    jm.V();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Builds an outer column holding two full-width rows, with vr5.B between them. The
                // first row shows the endpoint and the second shows the connection status.
                String endpoint = (String) this.arg0;
                MutableState connected = (MutableState) this.arg1;
                MutableState statusText = (MutableState) this.arg2;

                jm1 jm = (jm1) o;
                int intValue = (Integer) o1;
                if (jm.S(intValue & 1, (intValue & 3) != 2)) {
                    Modifier a = Modifier.Companion;
                    Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal h0 = Alignment.Companion.getStart();
                    MeasurePolicy si = ColumnKt.columnMeasurePolicy(c, h0, jm, 0);
                    int hashCode = Long.hashCode(jm.T);
                    CompositionLocalMap ye = jm.l();
                    Modifier kv = ComposedModifierKt.materializeModifier(jm, a);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    // The wl0 setters are held in locals because each of the five nodes in this
                    // arm reuses them.
                    Function2 f = wl0.f;
                    br5.l(f, jm, si);
                    Function2 e = wl0.e;
                    br5.l(e, jm, ye);
                    Integer integer = hashCode;
                    Function2 g = wl0.g;
                    br5.l(g, jm, integer);
                    Function1 h = wl0.h;
                    br5.k(jm, h);
                    Function2 d = wl0.d;
                    br5.l(d, jm, kv);

                    // Each row fills the width with padding 14.0F and 12.0F, spaces its children
                    // by 12.0F and centers them vertically.
                    Modifier kv1 = DpModifiers.padding(SizeKt.fillMaxWidth(a, 1.0F), 14.0F, 12.0F);
                    Alignment.Vertical f0 = Alignment.Companion.getCenterVertically();
                    MeasurePolicy yu = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0F, new l(9)), f0, jm, 54);
                    int hashCode1 = Long.hashCode(jm.T);
                    CompositionLocalMap ye1 = jm.l();
                    Modifier kv3 = ComposedModifierKt.materializeModifier(jm, kv1);

                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(f, jm, yu);
                    br5.l(e, jm, ye1);
                    // vq0.s receives the hash together with g and h, the two setters the outer
                    // column applied directly.
                    vq0.s(hashCode1, jm, g, jm, h);
                    br5.l(d, jm, kv3);

                    // The row's leading element is cg4.a with a rounded 10.0F shape, fv2.c(jm) and
                    // ce5.d as content.
                    cg4.a(null, CornerShapes.rounded(10.0F), fv2.c(jm), 0L, 0.0F, null, ce5.d, jm, 12582912, 121);

                    MeasurePolicy si1 = ColumnKt.columnMeasurePolicy(new SpacedArrangement(2.0F, new l(9)), h0, jm, 6);
                    int hashCode2 = Long.hashCode(jm.T);
                    CompositionLocalMap ye2 = jm.l();
                    Modifier kv4 = ComposedModifierKt.materializeModifier(jm, a);

                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(f, jm, si1);
                    br5.l(e, jm, ye2);
                    vq0.s(hashCode2, jm, g, jm, h);
                    br5.l(d, jm, kv4);

                    vp4 i1 = fv2.i;
                    hj1 a0 = hj1.a0;
                    vp4 vp = vp4.a(i1, 0L, 0L, a0, null, 0L, 0L, null, 16777211);
                    // The fixed label "Endpoint" uses fv2.p(jm). The endpoint string below it uses
                    // fv2.o(jm) and a style copied from fv2.g with hi1.W.
                    ap4.b("Endpoint", null, fv2.p(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp, jm, 6, 0, 131066);

                    vp4 g1 = fv2.g;
                    vp4 vp1 = vp4.a(g1, 0L, 0L, null, hi1.W, 0L, 0L, null, 16777183);
                    ap4.b(endpoint, null, fv2.o(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp1, jm, 0, 0, 131066);

                    // Two p(true) calls here match the two d0 calls for the first row and its
                    // label column.
                    jm.p(true);
                    jm.p(true);

                    // vr5.B is a direct child of the outer column, sitting between the two rows.
                    vr5.B(null, 0.0F, fv2.e(jm), jm, 0);

                    Modifier kv5 = DpModifiers.padding(SizeKt.fillMaxWidth(a, 1.0F), 14.0F, 12.0F);
                    MeasurePolicy yu1 = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0F, new l(9)), f0, jm, 54);
                    int hashCode3 = Long.hashCode(jm.T);

                    CompositionLocalMap ye3 = jm.l();
                    Modifier kv6 = ComposedModifierKt.materializeModifier(jm, kv5);

                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(f, jm, yu1);
                    br5.l(e, jm, ye3);
                    vq0.s(hashCode3, jm, g, jm, h);
                    br5.l(d, jm, kv6);

                    Shape ou = CornerShapes.rounded(10.0F);
                    long m;
                    // The tile value follows connected: fv2.m when true, fv2.n when false. Each
                    // branch calls a0 with its own key, and the single p(false) after the if pairs
                    // with whichever one ran.
                    if (((Boolean) connected.getValue()).booleanValue()) {
                        jm.a0(1887097220);
                        m = fv2.m(jm);
                    } else {
                        jm.a0(1887097952);
                        m = fv2.n(jm);
                    }
                    jm.p(false);

                    // The tile content is ConnectionStatusIcon(connected, 1) wrapped by xp5.e
                    // under key 1082584216, so it reads the same state as the tile.
                    cg4.a(null, ou, m, 0L, 0.0F, null, xp5.e(1082584216, new ConnectionStatusIcon(connected, 1), jm), jm, 12582912, 121);
                    MeasurePolicy si2 = ColumnKt.columnMeasurePolicy(new SpacedArrangement(2.0F, new l(9)), h0, jm, 6);

                    int hashCode4 = Long.hashCode(jm.T);
                    CompositionLocalMap ye4 = jm.l();
                    Modifier kv7 = ComposedModifierKt.materializeModifier(jm, a);

                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(f, jm, si2);
                    br5.l(e, jm, ye4);
                    vq0.s(hashCode4, jm, g, jm, h);
                    br5.l(d, jm, kv7);

                    vp4 vp2 = vp4.a(i1, 0L, 0L, a0, null, 0L, 0L, null, 16777211);
                    ap4.b("Status", null, fv2.p(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp2, jm, 6, 0, 131066);

                    // The status text is read from statusText on every run. Its value repeats the
                    // connected test, using fv2.l or fv2.o.
                    String value = (String) statusText.getValue();
                    long l1;
                    if (((Boolean) connected.getValue()).booleanValue()) {
                        jm.a0(1271960074);
                        l1 = fv2.l(jm);
                    } else {
                        jm.a0(1271960679);
                        l1 = fv2.o(jm);
                    }

                    jm.p(false);

                    // Unlike the endpoint text, the status text takes fv2.g as its style
                    // unchanged.
                    ap4.b(value, null, l1, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, g1, jm, 0, 12582912, 131066);
                    // Three p(true) calls match the d0 calls for the status column, the second row
                    // and the outer column. That makes five d0 and five p(true) in this arm.
                    jm.p(true);
                    jm.p(true);
                    jm.p(true);
                } else {
                    jm.V();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                // uy is passed to so5.A together with the entry and the outcome. uy1 holds the
                // entry awaiting access, or null.
                Context context = (Context) this.arg0;
                MutableState uy = (MutableState) this.arg1;
                MutableState uy1 = (MutableState) this.arg2;
                ua4 ua = (ua4) o;
                boolean booleanValue = (Boolean) o1;
                Unit a = Unit.INSTANCE;

                ua.getClass();

                // Switching off needs no access check. so5.A records false for the entry and any
                // pending entry is cleared.
                if (!booleanValue) {
                    so5.A(uy, ua, false);
                    uy1.setValue(null);
                } else {
                    // Only entries that the lookup table maps to 1 take the access path. Without
                    // access, uy1 already holds the entry by the time so5.a0(context) is called.
                    int[] a1 = j73.$SwitchMap$unnamed$se3;
                    switch (a1[ua.ordinal()]) {
                        case 1: {
                            DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
                            // When isAccessGranted reports access for this context, the value is enabled at once
                            // and nothing is left pending.
                            if (NotificationListenerAccess.isAccessGranted(context)) {
                                so5.A(uy, ua, true);
                                uy1.setValue(null);
                                return a;
                            }

                            // Access is missing: remember the pending request and open the settings screen.
                            uy1.setValue(ua);
                            switch (a1[ua.ordinal()]) {
                                case 1:
                                    so5.a0(context);
                                    return a;
                                // Any other mapping runs a72.o() and falls through, so h returns
                                // null instead of Unit.INSTANCE.
                                default:
                                    a72.o();
                                    break;
                            }
                            break;
                        }
                        default:
                            a72.o();
                            break;
                    }

                    // Reached only after a72.o() returns from one of the default branches, which
                    // makes the result null.
                    a = null;
                }

                return a;
            }
            case 6: {
                // bj is extra padding, fu the selected entry and sk the callback that each
                // segment's click action receives.
                bj2 bj = (bj2) this.arg0;
                fu1 fu = (fu1) this.arg1;
                sk1 sk = (sk1) this.arg2;

                jm1 jm = (jm1) o;
                int intValue = (Integer) o1;
                if (jm.S(intValue & 1, (intValue & 3) != 2)) {
                    // bj is applied after fillMaxWidth and before the 10.0F/10.0F padding, so the
                    // two paddings add up.
                    Modifier kv = DpModifiers.padding(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), bj), 10.0F, 10.0F);
                    MeasurePolicy yu = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0F, new l(9)), Alignment.Companion.getCenterVertically(), jm, 54);
                    int hashCode = Long.hashCode(jm.T);
                    CompositionLocalMap ye = jm.l();
                    Modifier kv1 = ComposedModifierKt.materializeModifier(jm, kv);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    jm.d0();
                    if (jm.S) {
                        jm.k(b);
                    } else {
                        jm.n0();
                    }

                    br5.l(wl0.f, jm, yu);
                    br5.l(wl0.e, jm, ye);
                    Integer integer = hashCode;
                    br5.l(wl0.g, jm, integer);
                    br5.k(jm, wl0.h);
                    br5.l(wl0.d, jm, kv1);

                    // a0 with key 296030367 brackets the loop together with the p(false) after it.
                    // The loop's child count comes from fu1.c0.
                    jm.a0(296030367);

                    for (fu1 fu2 : (Iterable<fu1>) fu1.c0) {
                        boolean z1;

                        // A segment is highlighted only when it is the same object as fu. If fu is
                        // not among fu1.c0, none is highlighted.
                        if (fu2 == fu) {
                            z1 = true;
                        } else {
                            z1 = false;
                        }

                        Modifier kv3 = SizeModifiers.height(new ze2(1.0F, true), 58.0F);
                        Shape ou = CornerShapes.rounded(16.0F);
                        long c1;

                        // A selected segment gets fv2.c(jm) and a 1.0F border whose value is w of
                        // the ev2 read through fv2.a. Any other segment gets ci0.f and no border.
                        // Each branch pairs its own a0 key with one p(false).
                        if (z1) {
                            jm.a0(1556699253);
                            c1 = fv2.c(jm);
                            jm.p(false);
                        } else {
                            jm.a0(1556700144);
                            jm.p(false);
                            c1 = ci0.f;
                        }

                        BorderStroke border;
                        if (z1) {
                            jm.a0(1556701671);
                            border = BorderStrokes.of(1.0F, ((ev2) jm.j(fv2.a)).w);
                            jm.p(false);
                        } else {
                            jm.a0(1013181048);
                            jm.p(false);
                            border = null;
                        }

                        // | is used rather than ||, so f(sk) and d(ordinal) both run on every
                        // pass. A new ChooserClickAction is built and given to k0 when either
                        // returns true or when P yields dm0.a; otherwise P's value is reused.
                        boolean z2 = jm.f(sk) | jm.d(fu2.ordinal());
                        Object o2 = jm.P();
                        if (z2 || o2 == dm0.a) {
                            o2 = new ChooserClickAction(0, sk, fu2);
                            jm.k0(o2);
                        }

                        // cg4.b receives the click action, the 58.0F-high ze2 modifier, the
                        // rounded 16.0F shape, the value and border chosen above, and
                        // TabSegmentLabel(2, fu2, z1) wrapped by xp5.e.
                        cg4.b((qk1) o2, kv3, false, ou, c1, 0L, 0.0F, border, null,
                                xp5.e(1862821882, new TabSegmentLabel(2, fu2, z1), jm), jm, 12582912, 612);
                    }

                    // p(false) pairs with the a0 before the loop, and p(true) pairs with this
                    // arm's single d0.
                    jm.p(false);
                    jm.p(true);
                } else {
                    jm.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                NodeViewModel lp = (NodeViewModel) this.arg0;
                MutableState qb = (MutableState) this.arg1;
                MutableState qb1 = (MutableState) this.arg2;

                jm1 jm = (jm1) o;
                int intValue = (Integer) o1;
                // Because z is false, this is the same test (intValue & 3) != 2 used in the other
                // arms.
                if (jm.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    boolean booleanValue = (Boolean) qb.getValue();
                    // The lambda bound to setNotificationForwardingEnabled is rebuilt and given to
                    // k0 only when h(lp) returns true or P yields dm0.a.
                    boolean h = jm.h(lp);
                    Object o2 = jm.P();
                    if (h || o2 == dm0.a) {
                        MultiActionLambda w = new MultiActionLambda(1, lp, NodeViewModel.class, "setNotificationForwardingEnabled", "setNotificationForwardingEnabled(Z)V", 0, 0, 13);
                        jm.k0(w);
                        o2 = w;
                    }

                    // bh4.a gets qb's value as its first Boolean, the cached setter cast to sk1 as
                    // its callback, and qb1's value in the fourth position.
                    bh4.a(booleanValue, (sk1) (rl1) o2, null, (Boolean) qb1.getValue(), null, jm, 0, 108);
                } else {
                    jm.V();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The three captures come first and the id last, the reverse of the field order.
     */
    public ContentLambda2(Object o, Object o1, Object o2, int i) {
        this.caseId = i;

        this.arg0 = o;
        this.arg1 = o1;
        this.arg2 = o2;
    }
}
