/*
 * h is the only entry point. It casts its first argument to jm1 and, in the branches that test
 * flags, its second argument to an Integer. kind and viewModel are set once by either constructor,
 * so one instance always takes the same branch. The flag-testing branches keep their tf0 in the
 * composer between passes through P and k0.
 */
package unnamed;

import kotlin.Unit;

/**
 * Two-argument block whose behaviour is fixed by kind. Kinds 0, 1 and 4 forward viewModel directly;
 * the other kinds build a remembered tf0 and hand it to gn5.d.
 */
public final class ComposeBlock implements gl1 {

    public final int kind;
    public final NodeViewModel viewModel;

    /**
     * Here kind comes from the second argument.
     */
    public ComposeBlock(NodeViewModel nodeViewModel, int i) {
        this.kind = i;
        this.viewModel = nodeViewModel;
    }

    /**
     * The middle argument i is ignored, and kind is taken from i2.
     */
    public ComposeBlock(NodeViewModel nodeViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = nodeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // dm0.a is the value each flag-testing branch compares, by identity, against what P
        // returns.
        gv2 empty = dm0.a;
        switch (this.kind) {
            case 0: {
                jm1 composer = (jm1) obj;
                // Kinds 0, 1 and 4 never read obj2. They differ only in the function called and
                // the je5.f argument: 1 for kinds 0 and 1, and 9 for kind 4.
                p05.b(this.viewModel, composer, je5.f(1));
                return Unit.INSTANCE;
            }
            case 1: {
                jm1 composer = (jm1) obj;
                dp5.a(this.viewModel, composer, je5.f(1));
                return Unit.INSTANCE;
            }
            case 2: {
                jm1 composer2 = (jm1) obj;
                int key2 = (Integer) obj2;
                // The body runs only if S returns true for bit 0 of the flags and the test (flags
                // & 3) != 2; otherwise only V is called. Example: flags 2 pass 0 and false, while
                // flags 3 pass 1 and true. Every flag-testing branch uses this same test.
                if (composer2.S(key2 & 1, (key2 & 3) != 2)) {
                    boolean changed2 = composer2.h(this.viewModel);
                    Object obj3 = composer2.P();
                    // tf0 is rebuilt only when h reports viewModel changed or the slot holds dm0.a, so
                    // one callback instance survives repeated passes.
                    if (changed2 || obj3 == empty) {
                        // Each branch builds tf0 with its own number: 3 here, 4 in kind 3, 9 in
                        // kind 5, 15 in kind 6 and 14 in the default branch.
                        obj3 = new tf0(this.viewModel, 3);
                        composer2.k0(obj3);
                    }
                    qk1 onDismissRequest = (qk1) obj3;
                    // Kinds 2 and 6 pass fv2.b to mz.e, while kind 3 and the default branch pass
                    // fv2.p. The last content object also differs in every branch.
                    gn5.d(onDismissRequest, null, false, null, mz.e(0L, fv2.b(composer2), composer2, 13), null, ce5.a, composer2, 805306368, 494);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                jm1 composer3 = (jm1) obj;
                int key3 = (Integer) obj2;
                if (composer3.S(key3 & 1, (key3 & 3) != 2)) {
                    boolean changed3 = composer3.h(this.viewModel);
                    Object obj4 = composer3.P();
                    if (changed3 || obj4 == empty) {
                        obj4 = new tf0(this.viewModel, 4);
                        composer3.k0(obj4);
                    }
                    qk1 onDismissRequest2 = (qk1) obj4;
                    gn5.d(onDismissRequest2, null, false, null, mz.e(0L, fv2.p(composer3), composer3, 13), null, ce5.b, composer3, 805306368, 494);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                jm1 composer4 = (jm1) obj;
                mn5.b(this.viewModel, composer4, je5.f(9));
                return Unit.INSTANCE;
            }
            case 5: {
                jm1 composer5 = (jm1) obj;
                int key4 = (Integer) obj2;
                if (composer5.S(key4 & 1, (key4 & 3) != 2)) {
                    boolean changed5 = composer5.h(this.viewModel);
                    Object obj5 = composer5.P();
                    if (changed5 || obj5 == empty) {
                        obj5 = new tf0(this.viewModel, 9);
                        composer5.k0(obj5);
                    }
                    // Kind 5 alone passes null where the others pass the mz.e result, and it
                    // passes 510 instead of 494 as the last argument.
                    gn5.d((qk1) obj5, null, false, null, null, null, he5.e, composer5, 805306368, 510);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                jm1 composer6 = (jm1) obj;
                int key5 = (Integer) obj2;
                if (composer6.S(key5 & 1, (key5 & 3) != 2)) {
                    boolean changed6 = composer6.h(this.viewModel);
                    Object obj6 = composer6.P();
                    if (changed6 || obj6 == empty) {
                        obj6 = new tf0(this.viewModel, 15);
                        composer6.k0(obj6);
                    }
                    qk1 onDismissRequest4 = (qk1) obj6;
                    gn5.d(onDismissRequest4, null, false, null, mz.e(0L, fv2.b(composer6), composer6, 13), null, je5.a, composer6, 805306368, 494);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
            }
            // Covers kind 7 and any other value outside 0 to 6.
            default: {
                jm1 composer7 = (jm1) obj;
                int i6 = (Integer) obj2;
                if (composer7.S(i6 & 1, (i6 & 3) != 2)) {
                    boolean changed7 = composer7.h(this.viewModel);
                    Object obj7 = composer7.P();
                    if (changed7 || obj7 == empty) {
                        obj7 = new tf0(this.viewModel, 14);
                        composer7.k0(obj7);
                    }
                    qk1 onDismissRequest5 = (qk1) obj7;
                    gn5.d(onDismissRequest5, null, false, null, mz.e(0L, fv2.p(composer7), composer7, 13), null, je5.b, composer7, 805306368, 494);
                } else {
                    composer7.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
