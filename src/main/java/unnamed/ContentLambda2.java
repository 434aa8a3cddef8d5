package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several composable and callback lambda bodies merged into one class; caseId picks the body to run.
 */
public final class ContentLambda2 implements gl1 {
    /**
     * caseId selects the switch case in h; any value other than 1, 2, 5 and 6 runs the default
     * case, which reads arg0 as a NodeViewModel.
     */
    public final int caseId;
    public final Object arg0;
    public final Object arg1;

    public final Object arg2;

    @Override
    public final Object h(Object o, Object o1) {
        int i = this.caseId;
        // z stays false and is read only in the default case, where it stands for the false
        // result.
        boolean z = false;

        switch (i) {
            case 1: {
                de0 de = (de0) this.arg0;
                String s = (String) this.arg1;
                ComposableLambda vk = (ComposableLambda) this.arg2;

                Composer jm = (Composer) o;
                int intValue = (Integer) o1;
                if (jm.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier kv = zo5.o(hv2.a, 11.0F, 8.0F);
                    MeasurePolicy si = qi0.a(new em(3.0F, new Check(9)), bh0.h0, jm, 6);
                    int hashCode = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye = jm.getCurrentCompositionLocalMap();
                    Modifier kv1 = bq5.i(jm, kv);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(wl0.f, jm, si);
                    br5.l(wl0.e, jm, ye);
                    Integer integer = hashCode;
                    br5.l(wl0.g, jm, integer);
                    br5.k(jm, wl0.h);
                    br5.l(wl0.d, jm, kv1);

                    TextStyle vp = vp4.a(TextStyleKt.captionStyle, 0L, 0L, hj1.a0, null, hq5.d(0.6), 0L, null, 16777083);
                    ap4.b(s, null, de.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp, jm, 0, 0, 131066);

                    vk.invoke(jm, 0);

                    jm.endNode();
                } else {
                    jm.skipToGroupEnd();
                }

                return zw4.a;
            }
            case 2: {
                String s = (String) this.arg0;
                State uy = (State) this.arg1;
                State qb = (State) this.arg2;

                Composer jm = (Composer) o;
                int intValue = (Integer) o1;
                if (jm.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier a = hv2.a;
                    Arrangement.Vertical c = n32.c;
                    Alignment.Horizontal h0 = bh0.h0;
                    MeasurePolicy si = qi0.a(c, h0, jm, 0);
                    int hashCode = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye = jm.getCurrentCompositionLocalMap();
                    Modifier kv = bq5.i(jm, a);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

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

                    Modifier kv1 = zo5.o(x74.c(a, 1.0F), 14.0F, 12.0F);
                    Alignment.Vertical f0 = bh0.f0;
                    MeasurePolicy yu = xu3.a(new em(12.0F, new Check(9)), f0, jm, 54);
                    int hashCode1 = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye1 = jm.getCurrentCompositionLocalMap();
                    Modifier kv3 = bq5.i(jm, kv1);

                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(f, jm, yu);
                    br5.l(e, jm, ye1);
                    // This takes hashCode1 together with g and h, where the first group makes the
                    // two separate br5 calls.
                    StringBuilders.updateKeyHash(hashCode1, jm, g, jm, h);
                    br5.l(d, jm, kv3);

                    cg4.a(null, pu3.a(10.0F), TextStyleKt.accentSoftColor(jm), 0L, 0.0F, null, ce5.d, jm, 12582912, 121);

                    MeasurePolicy si1 = qi0.a(new em(2.0F, new Check(9)), h0, jm, 6);
                    int hashCode2 = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye2 = jm.getCurrentCompositionLocalMap();
                    Modifier kv4 = bq5.i(jm, a);

                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(f, jm, si1);
                    br5.l(e, jm, ye2);
                    StringBuilders.updateKeyHash(hashCode2, jm, g, jm, h);
                    br5.l(d, jm, kv4);

                    TextStyle i1 = TextStyleKt.labelStyle;
                    FontWeight a0 = hj1.a0;
                    TextStyle vp = vp4.a(i1, 0L, 0L, a0, null, 0L, 0L, null, 16777211);
                    ap4.b("Endpoint", null, TextStyleKt.secondaryTextColor(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp, jm, 6, 0, 131066);

                    TextStyle g1 = TextStyleKt.bodyStyle;
                    TextStyle vp1 = vp4.a(g1, 0L, 0L, null, hi1.W, 0L, 0L, null, 16777183);
                    ap4.b(s, null, TextStyleKt.primaryTextColor(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp1, jm, 0, 0, 131066);

                    // The first endNode() closes the si1 group and the second closes the yu group;
                    // the number of closes must match the startReusableNode calls opened above.
                    jm.endNode();
                    jm.endNode();

                    vr5.B(null, 0.0F, TextStyleKt.dividerColor(jm), jm, 0);

                    Modifier kv5 = zo5.o(x74.c(a, 1.0F), 14.0F, 12.0F);
                    MeasurePolicy yu1 = xu3.a(new em(12.0F, new Check(9)), f0, jm, 54);
                    int hashCode3 = Long.hashCode(jm.getCompositeKeyHashCode());

                    CompositionLocalMap ye3 = jm.getCurrentCompositionLocalMap();
                    Modifier kv6 = bq5.i(jm, kv5);

                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(f, jm, yu1);
                    br5.l(e, jm, ye3);
                    StringBuilders.updateKeyHash(hashCode3, jm, g, jm, h);
                    br5.l(d, jm, kv6);

                    RoundedCornerShape ou = pu3.a(10.0F);
                    long m;
                    if (((Boolean) uy.getValue()).booleanValue()) {
                        // Each branch passes its own key to startReplaceGroup, and both are closed by
                        // the single endReplaceGroup() after the if.
                        jm.startReplaceGroup(1887097220);
                        m = TextStyleKt.successSoftColor(jm);
                    } else {
                        jm.startReplaceGroup(1887097952);
                        m = TextStyleKt.mutedColor(jm);
                    }
                    jm.endReplaceGroup();

                    State uy1;
                    // uy1 is assigned inside the argument list and is the same object as uy; the
                    // Status colour below reads it again.
                    cg4.a(null, ou, m, 0L, 0.0F, null, xp5.e(1082584216, new pd(uy1 = uy, 1), jm), jm, 12582912, 121);
                    MeasurePolicy si2 = qi0.a(new em(2.0F, new Check(9)), h0, jm, 6);

                    int hashCode4 = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye4 = jm.getCurrentCompositionLocalMap();
                    Modifier kv7 = bq5.i(jm, a);

                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(f, jm, si2);
                    br5.l(e, jm, ye4);
                    StringBuilders.updateKeyHash(hashCode4, jm, g, jm, h);
                    br5.l(d, jm, kv7);

                    TextStyle vp2 = vp4.a(i1, 0L, 0L, a0, null, 0L, 0L, null, 16777211);
                    ap4.b("Status", null, TextStyleKt.secondaryTextColor(jm), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vp2, jm, 6, 0, 131066);

                    String value = (String) qb.getValue();
                    long l1;
                    if (((Boolean) uy1.getValue()).booleanValue()) {
                        jm.startReplaceGroup(1271960074);
                        l1 = TextStyleKt.successColor(jm);
                    } else {
                        jm.startReplaceGroup(1271960679);
                        l1 = TextStyleKt.primaryTextColor(jm);
                    }

                    jm.endReplaceGroup();

                    ap4.b(value, null, l1, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, g1, jm, 0, 12582912, 131066);
                    // These three closes match the si2 group, the yu1 group and the outermost si
                    // group, in that order.
                    jm.endNode();
                    jm.endNode();
                    jm.endNode();
                } else {
                    jm.skipToGroupEnd();
                }

                return zw4.a;
            }
            case 5: {
                Context context = (Context) this.arg0;
                MutableState uy = (MutableState) this.arg1;
                MutableState uy1 = (MutableState) this.arg2;
                ua4 ua = (ua4) o;
                boolean booleanValue = (Boolean) o1;
                Unit a = zw4.a;

                ua.getClass();

                // Turning off clears the pending request in uy1 and passes false to so5.A.
                if (!booleanValue) {
                    so5.A(uy, ua, false);
                    uy1.setValue(null);
                } else {
                    int[] a1 = j73.$SwitchMap$unnamed$ua4;
                    switch (a1[ua.ordinal()]) {
                        case 1: {
                            DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
                            // When n reports access for this context, the value is enabled at once
                            // and nothing is left pending.
                            if (DefaultHandler.n(context)) {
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
                                // Any other mapping is a missing when branch: Errors.unreachable()
                                // throws, so the null below is never returned.
                                default:
                                    Errors.unreachable();
                                    break;
                            }
                            break;
                        }
                        default:
                            Errors.unreachable();
                            break;
                    }

                    a = null;
                }

                return a;
            }
            case 6: {
                PaddingValues bj = (PaddingValues) this.arg0;
                NavTab fu = (NavTab) this.arg1;
                Function1 sk = (Function1) this.arg2;

                Composer jm = (Composer) o;
                int intValue = (Integer) o1;
                if (jm.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier kv = zo5.o(er5.d(x74.c(hv2.a, 1.0F), bj), 10.0F, 10.0F);
                    MeasurePolicy yu = xu3.a(new em(6.0F, new Check(9)), bh0.f0, jm, 54);
                    int hashCode = Long.hashCode(jm.getCompositeKeyHashCode());
                    CompositionLocalMap ye = jm.getCurrentCompositionLocalMap();
                    Modifier kv1 = bq5.i(jm, kv);

                    xl0.i.getClass();
                    Function0 b = wl0.b;
                    jm.startReusableNode();
                    if (jm.getInserting()) {
                        jm.createNode(b);
                    } else {
                        jm.useNode();
                    }

                    br5.l(wl0.f, jm, yu);
                    br5.l(wl0.e, jm, ye);
                    Integer integer = hashCode;
                    br5.l(wl0.g, jm, integer);
                    br5.k(jm, wl0.h);
                    br5.l(wl0.d, jm, kv1);

                    // This startReplaceGroup covers the whole loop and is closed by the
                    // endReplaceGroup() after it; the endNode() after that closes the group opened
                    // by startReusableNode.
                    jm.startReplaceGroup(296030367);

                    for (NavTab fu2 : NavTab.values()) {
                        boolean z1;

                        // The match is by identity, so exactly the entries equal to fu are drawn
                        // as selected.
                        if (fu2 == fu) {
                            z1 = true;
                        } else {
                            z1 = false;
                        }

                        Modifier kv3 = x74.f(new LayoutWeightElement(1.0F, true), 58.0F);
                        RoundedCornerShape ou = pu3.a(16.0F);
                        long c1;

                        // Both branches pair startReplaceGroup with endReplaceGroup(), whether the
                        // colour is read before or after the close.
                        if (z1) {
                            jm.startReplaceGroup(1556699253);
                            c1 = TextStyleKt.accentSoftColor(jm);
                            jm.endReplaceGroup();
                        } else {
                            jm.startReplaceGroup(1556700144);
                            jm.endReplaceGroup();
                            c1 = ci0.f;
                        }

                        BorderStroke uw;
                        if (z1) {
                            jm.startReplaceGroup(1556701671);
                            uw = uf5.a(1.0F, TextStyleKt.accentColor(jm));
                            jm.endReplaceGroup();
                        } else {
                            jm.startReplaceGroup(1013181048);
                            jm.endReplaceGroup();
                            uw = null;
                        }

                        // The single | runs both changed calls on every pass, so neither check is
                        // skipped when the other is already true.
                        boolean z2 = jm.changed(sk) | jm.changed(fu2.ordinal());
                        Object o2 = jm.rememberedValue();
                        if (z2 || o2 == dm0.a) {
                            o2 = new bi3(0, sk, fu2);
                            jm.updateRememberedValue(o2);
                        }

                        cg4.b((qk1) o2, kv3, false, ou, c1, 0L, 0.0F, uw, null,
                                xp5.e(1862821882, new rf0(2, fu2, z1), jm), jm, 12582912, 612);
                    }

                    jm.endReplaceGroup();
                    jm.endNode();
                } else {
                    jm.skipToGroupEnd();
                }

                return zw4.a;
            }
            default: {
                NodeViewModel lp = (NodeViewModel) this.arg0;
                State qb = (State) this.arg1;
                State qb1 = (State) this.arg2;

                Composer jm = (Composer) o;
                int intValue = (Integer) o1;
                if (jm.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    boolean booleanValue = (Boolean) qb.getValue();
                    boolean h = jm.changedInstance(lp);
                    Object o2 = jm.rememberedValue();
                    if (h || o2 == dm0.a) {
                        // The descriptor "(Z)V" names a method that takes a boolean and returns
                        // void.
                        w0 w = new w0(1, lp, NodeViewModel.class, "setNotificationForwardingEnabled", "setNotificationForwardingEnabled(Z)V", 0, 0, 13);
                        jm.updateRememberedValue(w);
                        o2 = w;
                    }

                    // The cached value must be both an rl1 and an sk1, or this cast fails.
                    bh4.a(booleanValue, (sk1) (rl1) o2, null, (Boolean) qb1.getValue(), null, jm, 0, 108);
                } else {
                    jm.skipToGroupEnd();
                }

                return zw4.a;
            }
        }
    }

    public ContentLambda2(Object o, Object o1, Object o2, int i) {
        // Any int is accepted as caseId; values other than 1, 2, 5 and 6 take the default case.
        this.caseId = i;

        this.arg0 = o;
        this.arg1 = o1;
        this.arg2 = o2;
    }
}
