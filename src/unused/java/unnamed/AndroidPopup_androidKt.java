/*
 * Popup first folds the change flags of its four arguments into dirty, then either calls V or does
 * the full pass. The full pass reads several composition values and keeps one wh3 holder and one
 * UUID across passes. It also stores a set of effect and layout objects, each rebuilt only when
 * its own keys change. The pass ends by handing the remembered measure policy, local map, key hash
 * and modifier to br5 with the wl0 fields. When a restart scope exists, Popup stores an se that
 * repeats the call with the same arguments. isSecureWindow stands apart and only inspects a View's
 * root layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Holds the Popup entry point, the two wm0 values it reads, and a check for a secure root
 * window.
 */
public abstract class AndroidPopup_androidKt {

    /**
     * Popup reads these two values as a String test tag and as a Boolean passed to wh3. Their
     * defaults come from gb.d0 and gb.c0.
     */
    public static final wm0 LocalPopupTestTag = new wm0(gb.d0);
    public static final wm0 LocalFlagEnabled = new wm0(gb.c0);

    /**
     * changed packs two bits per argument: 0x6 for controller, 0x30 for onDismissRequest, 0x180 for
     * properties and 0xc00 for content. A slot with both bits clear is filled from f/h: 4, 32, 256
     * or 2048 when the argument differs, and 2, 16, 128 or 1024 when it doesn't. Bit 2 of
     * defaultsChanged means onDismissRequest was not supplied.
     */
    public static final void Popup(
            xh3 controller,
            qk1 onDismissRequest,
            yh3 properties,
            vk0 content,
            jm1 composer,
            int changed,
            int defaultsChanged) {

        int mValue;
        int dirty;
        final xh3 mController = controller;
        qk1 mOnDismissRequest = onDismissRequest;
        final yh3 mProperties = properties;
        final vk0 mContent = content;
        composer.b0(-1772091631);
        int mChanged = changed;
        // Example: with changed 0 and composer.f returning true, mValue becomes 4. If the caller
        // already set either bit of 0x6, those bits are kept and f is not called.
        if ((mChanged & 6) == 0) {
            mValue = (composer.f(mController) ? 4 : 2) | mChanged;
        } else {
            mValue = mChanged;
        }
        // A defaulted onDismissRequest is marked 0x30 without comparing, and is set to null further
        // down.
        if ((defaultsChanged & 2) != 0) {
            // 0x30 sets both bits, so (dirty & 0x70) is 48 and never 32 for a defaulted
            // onDismissRequest. A defaulted onDismissRequest therefore never counts as changed in
            // the keys below.
            dirty = mValue | 0x30;
        } else {
            if ((mChanged & 0x30) == 0) {
                mValue |= composer.h(mOnDismissRequest) ? 32 : 16;
            }
            dirty = mValue;
        }
        if ((mChanged & 0x180) == 0) {
            dirty |= composer.f(mProperties) ? 256 : 128;
        }
        if ((mChanged & 0xc00) == 0) {
            dirty |= composer.h(mContent) ? 2048 : 1024;
        }
        // 0x493 selects bit 0 plus the low bit of each argument's pair. Example: all four
        // arguments reported unchanged give 2 | 16 | 128 | 1024 = 1170, so the test is false. Any
        // reported change sets 4, 32, 256 or 2048 instead, which clears that low bit and makes the
        // test true, and so does bit 0 being set.
        if (!composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.V();
        } else {
            if ((defaultsChanged & 2) != 0) {
                mOnDismissRequest = null;
            }
            final View view = (View) composer.j(hb.f);
            final ny0 density = (ny0) composer.j(um0.h);
            final String testTag = (String) composer.j(LocalPopupTestTag);
            final ud2 layoutDirection = (ud2) composer.j(um0.n);
            final hm1 context = yp5.h(composer);
            // The content reaches the holder's lambda through contentState and te, not as mContent
            // directly.
            MutableState contentState = go5.i(mContent, composer);
            Object uuidFactory = composer.P();
            // gb.e0 is stored in the slot on the first pass only. af5.g is then called with an
            // empty key array.
            if (uuidFactory == dm0.a) {
                uuidFactory = gb.e0;
                composer.k0(uuidFactory);
            }
            final UUID uuid = (UUID) af5.g(new Object[0], (qk1) uuidFactory, composer, 48);
            final boolean secureWindowEnabled = (Boolean) composer.j(LocalFlagEnabled);
            Object rememberedHolder = composer.P();
            wh3 controller2;
            // The holder is built and given its content on the first pass only, and later passes
            // reuse it. Its constructor values therefore stay those of the first pass, while ne
            // and oe below receive the current ones.
            if (rememberedHolder == dm0.a) {
                wh3 holder = new wh3(mOnDismissRequest, mProperties, testTag, view, density, mController, uuid, secureWindowEnabled);
                holder.n(context, new vk0(-297523940, new te(holder, contentState, 1), true));
                composer.k0(holder);
                controller2 = holder;
            } else {
                controller2 = (wh3) rememberedHolder;
            }
            final wh3 finalController = controller2;
            // (dirty & 0x70) == 32 and (dirty & 0x380) == 256 mean onDismissRequest or properties
            // reported a change. Either change, a different testTag or a different layout
            // direction rebuilds ne.
            boolean invalid = composer.h(finalController) | ((dirty & 0x70) == 32) | ((dirty & 0x380) == 256) | composer.f(testTag) | composer.d(layoutDirection.ordinal());
            Object rememberedSideEffect = composer.P();
            if (invalid || rememberedSideEffect == dm0.a) {
                rememberedSideEffect = new ne(finalController, mOnDismissRequest, mProperties, testTag, layoutDirection);
                composer.k0(rememberedSideEffect);
            }
            of5.a(finalController, (sk1) rememberedSideEffect, composer);
            // oe uses the same five keys as ne, but it is handed to of5.h alone rather than with
            // the holder.
            boolean invalid2 = composer.h(finalController) | ((dirty & 0x70) == 32) | ((dirty & 0x380) == 256) | composer.f(testTag) | composer.d(layoutDirection.ordinal());
            Object rememberedSd = composer.P();
            if (invalid2 || rememberedSd == dm0.a) {
                rememberedSd = new oe(finalController, mOnDismissRequest, mProperties, testTag, layoutDirection);
                composer.k0(rememberedSd);
            }
            qk1 effect = (qk1) rememberedSd;
            of5.h(effect, composer);
            // (dirty & 0xe) == 4 means controller was reported different. In that case ke is
            // rebuilt for the new controller and then keyed to mController in of5.a.
            boolean invalid3 = composer.h(finalController) | ((dirty & 0xe) == 4);
            Object rememberedSd2 = composer.P();
            if (invalid3 || rememberedSd2 == dm0.a) {
                rememberedSd2 = new ke(2, finalController, mController);
                composer.k0(rememberedSd2);
            }
            of5.a(mController, (sk1) rememberedSd2, composer);
            boolean invalid4 = composer.h(finalController);
            Object rememberedSd3 = composer.P();
            // v0 and qe are keyed only to the holder, so argument changes alone do not rebuild
            // them.
            if (invalid4 || rememberedSd3 == dm0.a) {
                rememberedSd3 = new v0(finalController, null, 4);
                composer.k0(rememberedSd3);
            }
            of5.e((gl1) rememberedSd3, composer, finalController);
            boolean invalid5 = composer.h(finalController);
            Object rememberedSd4 = composer.P();
            if (invalid5 || rememberedSd4 == dm0.a) {
                rememberedSd4 = new qe(finalController, 0);
                composer.k0(rememberedSd4);
            }
            Modifier positionedModifier = qo5.e(Modifier.Companion, (sk1) rememberedSd4);
            boolean invalid6 = composer.h(finalController) | composer.d(layoutDirection.ordinal());
            Object rememberedSd5 = composer.P();
            // re depends on the holder and the layout direction, and it is rebuilt when the
            // direction's ordinal changes.
            if (invalid6 || rememberedSd5 == dm0.a) {
                rememberedSd5 = new re(0, finalController, layoutDirection);
                composer.k0(rememberedSd5);
            }
            MeasurePolicy overlayPlacement = (MeasurePolicy) rememberedSd5;
            int origKeys = Long.hashCode(composer.T);
            CompositionLocalMap persistentCompositionLocalMap = composer.l();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, positionedModifier);
            Function0 constructor = wl0.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            br5.l(wl0.f, composer, overlayPlacement);
            br5.l(wl0.e, composer, persistentCompositionLocalMap);
            br5.l(wl0.g, composer, Integer.valueOf(origKeys));
            br5.k(composer, wl0.h);
            br5.l(wl0.d, composer, modifier);
            composer.p(true);
        }
        zo3 scope = composer.t();
        if (scope != null) {
            // Recompose later with the same arguments
            scope.d = new se(mController, mOnDismissRequest, mProperties, mContent, changed, defaultsChanged);
        }
    }

    /**
     * Returns false when the root view's layout params are not WindowManager.LayoutParams.
     * Otherwise the secure flag alone decides the result.
     */
    public static final boolean isSecureWindow(View view) {
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams lp;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            lp = (WindowManager.LayoutParams) layoutParams;
        } else {
            lp = null;
        }
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        return lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
