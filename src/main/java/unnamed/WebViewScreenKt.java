/*
 * Builds a screen that hosts one WebView for a NodeViewModel. WebViewContainer paints the
 * background, pads for window insets and keys WebViewContent on a counter whose CounterIncrement
 * is passed down as the recreate action. WebViewContent keeps a WebViewSession, a load state, a
 * retry counter, a shown flag and a pending URL across passes, builds the WebView once with its
 * clients, and hands the model's revision and items, with the retry count, to DoorLoadTask. It
 * then draws a progress indicator or, through ActionButton, a failure card over the view.
 * ShowOverlay draws a menu with its own open flag, and the two add methods register the bridge
 * script and message listener per origin, recording the origins on the session.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

public abstract class WebViewScreenKt {

    public static final int INITIAL_STATE = 0;
    /**
     * Packed color value given to op5.c; WebViewContainer uses it as the background of the outer
     * full-size box.
     */
    public static final long pageBackgroundColor = op5.c(4280030223L);

    /**
     * Composes a top-start box holding hn5.a, whose content is a MenuIcon tinted with iconColor,
     * and td.a, which receives the expanded flag; onTab and that same flag are handed to
     * TabMenuItems for the entries.
     */
    public static final void ShowOverlay(final sk1 onTab, final long iconColor, jm1 composer, final int changed) {
        // Only dereferences onTab so that a null argument fails at once with NullPointerException.
        onTab.getClass();
        composer.b0(1476974870);
        int dirty;
        // Each parameter owns a three-bit group of changed: bits 1-3 for onTab and 4-6 for
        // iconColor. When the caller left a group at zero, it is filled with 4 or 2 (32 or 16 for
        // the second) from the composer's comparison; otherwise the caller's bits are kept as they
        // are.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(onTab) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(iconColor) ? 32 : 16;
        }
        // The second argument is false only when dirty & 0x13 equals 18 (0x12), that is bit 0
        // clear, 2 in the first group and 16 in the second; for example changed 0 with both
        // comparisons false gives dirty 18, and when S returns false the else branch calls V.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object expandedSlot = composer.P();
            gv2 empty = dm0.a;
            // The flag starts false and is created only when P returns dm0.a; in later passes the
            // stored instance returned by P is used, so the open state is not reset by each pass.
            if (expandedSlot == empty) {
                expandedSlot = go5.h(Boolean.FALSE);
                composer.k0(expandedSlot);
            }
            final MutableState expanded = (MutableState) expandedSlot;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            xl0.i.getClass();
            Function0 nodeFactory = wl0.b;
            // The d0 call opens what the p(true) at the end of this branch closes; between them
            // either k(nodeFactory) or n0 runs depending on composer.S, and the br5 calls pass the
            // measure policy, locals, key hash and modifier in that order.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            br5.l(wl0.f, composer, measurePolicy);
            br5.l(wl0.e, composer, localMap);
            Integer keyHash = compositeKey;
            br5.l(wl0.g, composer, keyHash);
            br5.k(composer, wl0.h);
            br5.l(wl0.d, composer, boxModifier);
            Object openSlot = composer.P();
            // Both FlagSetter actions capture the same expanded state; tag 21 goes to hn5.a and
            // tag 22 to td.a, and each is created only when its slot is empty.
            if (openSlot == empty) {
                openSlot = new FlagSetter(expanded, 21);
                composer.k0(openSlot);
            }
            hn5.a((qk1) openSlot, null, false, null, null, xp5.e(714765242, new MenuIcon(iconColor), composer), composer, 1572870, 62);
            boolean isExpanded = ((Boolean) expanded.getValue()).booleanValue();
            Object dismissSlot = composer.P();
            if (dismissSlot == empty) {
                dismissSlot = new FlagSetter(expanded, 22);
                composer.k0(dismissSlot);
            }
            td.a(isExpanded, (qk1) dismissSlot, null, 0L, null, null, null, 0L, 0.0F, null,
                    xp5.e(-623846911, new TabMenuItems(5, onTab, expanded), composer), composer, 48, 2044);
            composer.p(true);
        } else {
            composer.V();
        }
        // The restart object stores the caller's changed, not dirty, so a restarted call redoes
        // the comparisons for any group the caller left at zero.
        zo3 scope = composer.t();
        if (scope != null) {
            scope.d = new OverlayRestart(onTab, iconColor, changed);
        }
    }

    /**
     * Draws the failure message with a retry action, an open action and onTab. All five
     * arguments take part in skipping.
     */
    public static final void ActionButton(final String message, final qk1 retryAction, final qk1 openAction, final sk1 onTab, final Modifier modifier, jm1 composer, final int changed) {
        composer.b0(-1491981859);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(retryAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(openAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onTab) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        // 9362 is 0x2492, the sum 2 + 16 + 128 + 1024 + 8192: the second argument to S is false
        // only when bit 0 is clear and every one of the five groups holds its low value.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The card fills the width and wraps its height; FailureCardContent takes message,
            // openAction, onTab and retryAction in that order, which differs from this method's
            // parameter order.
            cg4.a(SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(modifier, Alignment.Companion.getCenterVertically(), false), 1.0F), CornerShapes.rounded(18.0F), op5.c(4280950551L), 0L, 0.0F, BorderStrokes.of(1.0F, op5.b(870899924)),
                    xp5.e(-1073959006, new FailureCardContent(message, openAction, onTab, retryAction, 7), composer), composer, 14156160, 56);
        } else {
            composer.V();
        }
        zo3 scope = composer.t();
        if (scope != null) {
            // The restart keeps the original changed bits together with all five arguments.
            scope.d = new FailureCardRestart(message, retryAction, openAction, onTab, modifier, changed, 1);
        }
    }

    /**
     * The outer box fills the screen with pageBackgroundColor; the inner box fills it too but
     * applies window-insets padding, so the background also covers the inset areas while the
     * content stays inside them.
     */
    public static final void WebViewContainer(final NodeViewModel nodeViewModel, final boolean active, final sk1 onTab, Modifier modifier, jm1 composer, final int changed) {
        // Both getClass calls only make null arguments fail at once with NullPointerException.
        nodeViewModel.getClass();
        onTab.getClass();
        composer.b0(-547521431);
        int dirty;
        if ((changed & 6) == 0) {
            // For nodeViewModel, bit 8 of changed picks h rather than f for the comparison;
            // WebViewContent reads the same bit in the same way.
            dirty = (((changed & 8) == 0 ? composer.f(nodeViewModel) : composer.h(nodeViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(active) ? 32 : 16;
        }
        // The modifier parameter is always treated as defaulted.
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.h(onTab) ? 256 : 128) : dirty) | 0xc00;
        Modifier usedModifier;
        // 1170 is 0x492, the sum 2 + 16 + 128 + 1024. Since 0xc00 is always ORed into flags, its
        // 1024 part always matches, so only bit 0 and the groups of nodeViewModel, active and
        // onTab decide the second argument.
        if (composer.S(flags & 1, (flags & 0x493) != 1170)) {
            Object counterSlot = composer.P();
            gv2 empty = dm0.a;
            if (counterSlot == empty) {
                // The counter starts at 0; its value, read by h, is the key of the group around
                // WebViewContent.
                counterSlot = new qc3(0);
                composer.k0(counterSlot);
            }
            final qc3 recreateCounter = (qc3) counterSlot;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier backgroundModifier = Backgrounds.background(fillMaxSize, pageBackgroundColor, np5.a);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int outerKey = Long.hashCode(composer.T);
            CompositionLocalMap outerLocals = composer.l();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            xl0.i.getClass();
            Function0 nodeFactory = wl0.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            Function2 setMeasurePolicy = wl0.f;
            br5.l(setMeasurePolicy, composer, outerPolicy);
            Function2 setLocals = wl0.e;
            br5.l(setLocals, composer, outerLocals);
            Integer outerHash = outerKey;
            Function2 setKeyHash = wl0.g;
            br5.l(setKeyHash, composer, outerHash);
            Function1 keyHashCheck = wl0.h;
            br5.k(composer, keyHashCheck);
            Function2 setModifier = wl0.d;
            br5.l(setModifier, composer, outerModifier);
            WeakHashMap insetsHolders = s85.w;
            Modifier insetsModifier = WindowInsetsPaddingKt.windowInsetsPadding(fillMaxSize, z51.i(composer).l);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int innerKey = Long.hashCode(composer.T);
            CompositionLocalMap innerLocals = composer.l();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, insetsModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            br5.l(setMeasurePolicy, composer, innerPolicy);
            br5.l(setLocals, composer, innerLocals);
            // vq0.s takes the place of the key-hash setter and check pair used for the outer box,
            // with innerKey and the same setKeyHash and keyHashCheck.
            vq0.s(innerKey, composer, setKeyHash, composer, keyHashCheck);
            br5.l(setModifier, composer, innerModifier);
            // Keyed by the counter so that raising it rebuilds the WebView content.
            composer.W(-1304440628, 0, recreateCounter.h(), null);
            Object recreateSlot = composer.P();
            if (recreateSlot == empty) {
                recreateSlot = new CounterIncrement(recreateCounter, 1);
                composer.k0(recreateSlot);
            }
            // The nodeViewModel, active and onTab groups pass through unchanged; 0xc00 fills the
            // recreateAction group, a remembered instance, and 0x8 makes WebViewContent compare
            // nodeViewModel with h.
            WebViewContent(nodeViewModel, active, onTab, (qk1) recreateSlot, composer, (flags & 0xe) | 0xc08 | (flags & 0x70) | (flags & 0x380));
            // p(false) closes the group opened by W, and the two p(true) calls close the inner and
            // then the outer box; their order must mirror the opening calls.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // After a composed pass, the scope restarts with Modifier.Companion, not with the caller's
            // modifier.
            usedModifier = Modifier.Companion;
        } else {
            composer.V();
            usedModifier = modifier;
        }
        zo3 scope = composer.t();
        if (scope != null) {
            scope.d = new WebViewRestart(nodeViewModel, active, onTab, usedModifier, changed, 0);
        }
    }

    /**
     * Keeps the page state in slots, builds the WebView once, and attaches WebViewEffect,
     * DoorLoadTask, AutoRetryTask, WebBackHandler and PendingUrlClearer before hosting the view
     * through ds0.b and drawing the overlays on top.
     */
    public static final void WebViewContent(final NodeViewModel nodeViewModel, final boolean active, final sk1 onTab, final qk1 recreateAction, jm1 composer, final int changed) {
        Alignment center = Alignment.Companion.getCenter();
        composer.b0(-327057152);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(nodeViewModel) : composer.h(nodeViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(active) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onTab) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(recreateAction) ? 2048 : 1024;
        }
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // The context read here builds the WebView and NativeSession and is a key of the back
            // handler.
            Context context = (Context) composer.j(hb.b);
            Object sessionSlot = composer.P();
            gv2 empty = dm0.a;
            if (sessionSlot == empty) {
                // One WebViewSession per slot; it carries nativeSession, scriptOrigins and
                // listenerOrigin, and the result handlers, clients and effects below all share it.
                sessionSlot = new WebViewSession();
                composer.k0(sessionSlot);
            }
            final WebViewSession session = (WebViewSession) sessionSlot;
            Object loadStateSlot = composer.P();
            if (loadStateSlot == empty) {
                // Load state starts as LoadingState.INSTANCE; DoorLoadTask and PageFailure receive
                // the same state object, and its value picks the overlay drawn at the end.
                loadStateSlot = go5.h(LoadingState.INSTANCE);
                composer.k0(loadStateSlot);
            }
            final MutableState loadState = (MutableState) loadStateSlot;
            Object counterSlot = composer.P();
            if (counterSlot == empty) {
                counterSlot = new qc3(0);
                composer.k0(counterSlot);
            }
            // The retry counter starts at 0; its value is one of the keys given with DoorLoadTask,
            // and AutoRetryTask, PendingUrlClearer and the failure card's CounterIncrement all
            // receive it.
            final qc3 retryCounter = (qc3) counterSlot;
            Object shownSlot = composer.P();
            if (shownSlot == empty) {
                shownSlot = go5.h(Boolean.FALSE);
                composer.k0(shownSlot);
            }
            // False until the FlagSetter with tag 20, given to DoorPageClient, changes it; while
            // it is false and the state is LoadingState the progress indicator is drawn.
            final MutableState contentShown = (MutableState) shownSlot;
            MutableState revision = go5.b(nodeViewModel.revision, composer);
            State items = go5.b(nodeViewModel.items, composer);
            Object pendingSlot = composer.P();
            if (pendingSlot == empty) {
                pendingSlot = go5.h(null);
                composer.k0(pendingSlot);
            }
            // Starts null; while it holds a value the failure card is not drawn, and PageFailure,
            // PendingUrlClearer, WebViewVisibility and OpenDoorAction all receive it.
            final MutableState pendingUrl = (MutableState) pendingSlot;
            ActivityResultContracts.StartActivityForResult chooserContract = new ActivityResultContracts.StartActivityForResult();
            boolean chooserKeyChanged = composer.h(session);
            Object chooserResultSlot = composer.P();
            // Unlike the plain slots, each result handler is also rebuilt when h reports the
            // session as changed.
            if (chooserKeyChanged || chooserResultSlot == empty) {
                chooserResultSlot = new WebResultHandler(session, 0);
                composer.k0(chooserResultSlot);
            }
            final np2 chooserLauncher = n5.c(chooserContract, (sk1) chooserResultSlot, composer, 0);
            ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
            boolean permissionKeyChanged = composer.h(session);
            Object permissionResultSlot = composer.P();
            if (permissionKeyChanged || permissionResultSlot == empty) {
                permissionResultSlot = new WebResultHandler(session, 1);
                composer.k0(permissionResultSlot);
            }
            final np2 permissionLauncher = n5.c(permissionContract, (sk1) permissionResultSlot, composer, 0);
            Object webViewSlot = composer.P();
            // The WebView and all objects wired into it are built only in the pass where this slot
            // is empty. onTab and recreateAction are captured here once, so values passed in later
            // passes do not reach NativeSession or DoorPageClient.
            if (webViewSlot == empty) {
                gm3 chooserCallback = new gm3(24, chooserLauncher);
                PermissionAsker permissionCallback = new PermissionAsker(permissionLauncher, 1);
                PageFailure failedCallback = new PageFailure(session, loadState, pendingUrl, 20);
                FlagSetter shownCallback = new FlagSetter(contentShown, 20);
                WebView newView = new WebView(context);
                // The global keeps only a weak reference, so it does not hold the view alive and
                // may read null once the view is collected.
                AppGlobals.webViewRef = new WeakReference<>(newView);
                WebSettings settings = newView.getSettings();
                // JavaScript, DOM storage and the database store are on; file and content access,
                // file-URL cross access and mixed content are off, pages cannot open extra
                // windows, and media may start without a user gesture.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                settings.setSupportMultipleWindows(false);
                // A fixed suffix is appended to the default user agent rather than replacing it.
                settings.setUserAgentString(settings.getUserAgentString() + " JarvisApp/2026.4.27-jarvis");
                // The darkening call is made only when n5.b reports the named feature.
                if (n5.b("ALGORITHMIC_DARKENING")) {
                    y65.a(newView.getSettings());
                }
                newView.setBackgroundColor(Color.rgb(28, 20, 15));
                CookieManager.getInstance().setAcceptCookie(true);
                // Any earlier NativeSession on this session is disposed before the new one is
                // stored, so the session holds at most one.
                NativeSession previousSession = session.nativeSession;
                if (previousSession != null) {
                    previousSession.dispose();
                }
                // permissionCallback is shared by NativeSession and DoorChromeClient;
                // chooserCallback wraps chooserLauncher and goes only to the chrome client.
                session.nativeSession = new NativeSession(context, onTab, permissionCallback);
                newView.addOnLayoutChangeListener(new RedrawOnResize());
                newView.setWebViewClient(new DoorPageClient(session, shownCallback, failedCallback, recreateAction, 0));
                newView.setWebChromeClient(new DoorChromeClient(session, chooserCallback, newView, permissionCallback));
                newView.setDownloadListener(new DownloadOpener(newView));
                // The new view is stored in the slot, so later passes skip this block and use the
                // stored view.
                composer.k0(newView);
                webViewSlot = newView;
            }
            final WebView webView = (WebView) webViewSlot;
            // The disposal effect is rebuilt whenever h reports the session or the view as
            // changed.
            boolean disposeKeysChanged = composer.h(session) | composer.h(webView);
            Object disposeSlot = composer.P();
            if (disposeKeysChanged || disposeSlot == empty) {
                disposeSlot = new WebViewEffect(13, session, webView);
                composer.k0(disposeSlot);
            }
            of5.a(webView, (sk1) disposeSlot, composer);
            // The lifecycle effect is keyed on the owner as well as the view, so a new owner gives
            // a new WebViewEffect with tag 14.
            si2 lifecycleOwner = (si2) composer.j(am2.a);
            boolean lifecycleKeysChanged = composer.h(webView) | composer.h(lifecycleOwner);
            Object lifecycleSlot = composer.P();
            if (lifecycleKeysChanged || lifecycleSlot == empty) {
                lifecycleSlot = new WebViewEffect(14, lifecycleOwner, webView);
                composer.k0(lifecycleSlot);
            }
            of5.b(lifecycleOwner, webView, (sk1) lifecycleSlot, composer);
            Integer retryKey = retryCounter.h();
            Integer revisionKey = ((Number) revision.getValue()).intValue();
            List itemList = (List) items.getValue();
            int modelBits = dirty & 0xe;
            // The model counts as changed when its group is 4, or when bit 8 is set and h reports
            // it; for example dirty & 0xe equal to 4 alone rebuilds the task, even with session,
            // view and revision unchanged.
            boolean loadKeysChanged = (modelBits == 4 || (dirty & 8) != 0 && composer.h(nodeViewModel)) | composer.h(session) | composer.h(webView) | composer.f(revision);
            Object loadSlot = composer.P();
            if (loadKeysChanged || loadSlot == empty) {
                loadSlot = new DoorLoadTask(loadState, nodeViewModel, session, webView, revision, retryCounter, null);
                composer.k0(loadSlot);
            }
            // The task object changes only with the model, session, view or revision state; the
            // retry value, revision value and item list are passed beside it, so a retry bump or a
            // new item list also reaches of5.g without rebuilding DoorLoadTask.
            of5.g(retryKey, revisionKey, itemList, (gl1) loadSlot, composer);
            UiState pageState = (UiState) loadState.getValue();
            boolean stateKeyChanged = composer.h(pageState);
            Object stateSlot = composer.P();
            if (stateKeyChanged || stateSlot == empty) {
                // AutoRetryTask is rebuilt for each new pageState value and gets retryCounter with
                // it.
                stateSlot = new AutoRetryTask(pageState, retryCounter, null, 24);
                composer.k0(stateSlot);
            }
            of5.e((gl1) stateSlot, composer, pageState);
            // When cm2.a returns null, backDispatcher stays null and is still used as a key and
            // given to WebBackHandler.
            y53 backOwner = cm2.a(composer);
            x53 backDispatcher;
            if (backOwner != null) {
                backDispatcher = backOwner.b();
            } else {
                backDispatcher = null;
            }
            boolean backKeysChanged = composer.h(webView) | composer.h(session) | composer.h(context) | composer.h(backDispatcher);
            Object backSlot = composer.P();
            if (backKeysChanged || backSlot == empty) {
                backSlot = new WebBackHandler(backDispatcher, session, webView, context, 8);
                composer.k0(backSlot);
            }
            of5.b(backDispatcher, webView, (sk1) backSlot, composer);
            boolean sessionKeyChanged = composer.h(session);
            int activeBits = dirty & 0x70;
            // activeBits == 32 means the active group was marked changed, so a change of active,
            // the state, the session or the view rebuilds PendingUrlClearer.
            boolean sideKeysChanged = sessionKeyChanged | activeBits == 32 | composer.h(pageState) | composer.h(webView);
            Object sideSlot = composer.P();
            if (sideKeysChanged || sideSlot == empty) {
                sideSlot = new PendingUrlClearer(session, active, pageState, webView, pendingUrl, retryCounter);
                composer.k0(sideSlot);
            }
            of5.h((qk1) sideSlot, composer);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            xl0.i.getClass();
            Function0 nodeFactory = wl0.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            br5.l(wl0.f, composer, measurePolicy);
            br5.l(wl0.e, composer, localMap);
            Integer keyHash = compositeKey;
            br5.l(wl0.g, composer, keyHash);
            br5.k(composer, wl0.h);
            br5.l(wl0.d, composer, boxModifier);
            boolean viewKeyChanged = composer.h(webView);
            Object factorySlot = composer.P();
            if (viewKeyChanged || factorySlot == empty) {
                // WebViewFactory is given the stored view and is rebuilt only when h reports the
                // view as changed.
                factorySlot = new WebViewFactory(webView, 2);
                composer.k0(factorySlot);
            }
            sk1 viewFactory = (sk1) factorySlot;
            boolean updateKeysChanged = composer.h(pageState) | activeBits == 32;
            Object updateSlot = composer.P();
            if (updateKeysChanged || updateSlot == empty) {
                // WebViewVisibility gets the current state, active and pendingUrl and is rebuilt
                // when the state or active changes.
                updateSlot = new WebViewVisibility(pageState, active, pendingUrl);
                composer.k0(updateSlot);
            }
            ds0.b(viewFactory, fillMaxSize, (sk1) updateSlot, composer, 48, 0);
            // A progress indicator covers the page until its content is first shown.
            if (pageState instanceof LoadingState && !((Boolean) contentShown.getValue()).booleanValue()) {
                // Each branch opens its own a0 group with a distinct key and closes it with
                // p(false), so the group structure matches whichever branch runs.
                composer.a0(-10053760);
                Modifier indicatorModifier = BoxScopeInstance.INSTANCE.align(Modifier.Companion, center);
                long indicatorColor = op5.c(4293441645L);
                fl3.a(indicatorModifier, indicatorColor, 0.0F, 0L, 0, 0.0F, composer, 48, 60);
                composer.p(false);
            } else {
                composer.a0(-9923064);
                composer.p(false);
            }
            // The failure card needs both a FailedState and a null pending URL; a failed page with
            // a pending URL draws nothing over the view.
            if (pageState instanceof FailedState && pendingUrl.getValue() == null) {
                composer.a0(-9852849);
                String message = ((FailedState) pageState).message;
                Object retryActionSlot = composer.P();
                if (retryActionSlot == empty) {
                    // Created only when the slot is empty; the retry action is a CounterIncrement
                    // with tag 2 on retryCounter, the same counter whose value is passed to the
                    // load call.
                    retryActionSlot = new CounterIncrement(retryCounter, 2);
                    composer.k0(retryActionSlot);
                }
                qk1 retryAction = (qk1) retryActionSlot;
                composer.a0(-9736444);
                boolean modelChanged = modelBits == 4 || (dirty & 8) != 0 && composer.h(nodeViewModel);
                // The open action is rebuilt when session, model or view change; the constant
                // string is also part of the keys.
                boolean openKeysChanged = composer.h(session) | modelChanged | composer.h(webView) | composer.f("http://127.0.0.1:18795");
                Object openActionSlot = composer.P();
                if (openKeysChanged || openActionSlot == empty) {
                    OpenDoorAction openTask = new OpenDoorAction(nodeViewModel, session, webView, pendingUrl, 8);
                    composer.k0(openTask);
                    openActionSlot = openTask;
                }
                qk1 openAction = (qk1) openActionSlot;
                composer.p(false);
                // Shifting dirty left by 3 moves the onTab group from 0x380 here to 0x1c00 in
                // ActionButton. 0x30 marks the retry action, a remembered instance, as settled.
                ActionButton(message, retryAction, openAction, onTab, DpModifiers.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center), 20.0F), composer, ((dirty << 3) & 0x1c00) | 0x30);
                composer.p(false);
            } else {
                composer.a0(-9582808);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        zo3 scope = composer.t();
        if (scope != null) {
            // WebViewRestart with tag 1 is built from the original changed and all four arguments.
            scope.d = new WebViewRestart(nodeViewModel, active, onTab, recreateAction, changed, 1);
        }
    }

    // Adds the bridge script at document start, at most once per origin.
    public static final void addDocumentStartScript(WebView webView, WebViewSession session, String origin) {
        // The feature check runs first, so without support the origin is not recorded; otherwise
        // add returns false for an origin already in scriptOrigins and the method returns. Two
        // calls with the same origin install the script only on the first.
        if (!n5.b("DOCUMENT_START_SCRIPT") || !session.scriptOrigins.add(origin)) {
            return;
        }
        String script = BridgeScripts.documentStartScript();
        // The origin becomes the single allowed-origin rule; the set is turned into a String array
        // for addDocumentStartJavaScript.
        Set rules = wn5.e(origin);
        WeakHashMap weakHashMap = d75.a;
        if (!f75.e.a()) {
            throw f75.a();
        }
        i75 adapter = d75.b(webView);
        String[] ruleArray = (String[]) rules.toArray(new String[0]);
        bx.d(ScriptHandlerBoundaryInterface.class, adapter.a.addDocumentStartJavaScript(script, ruleArray));
    }

    // Registers the native message listener, replacing it when the origin changes.
    public static final void addMessageListener(WebView webView, WebViewSession session, String origin) {
        if (!n5.b("WEB_MESSAGE_LISTENER")) {
            // Without the feature only a warning is logged; listenerOrigin stays as it was and
            // nothing is registered.
            Log.w("JarvisWebView", "WebView without WEB_MESSAGE_LISTENER: JarvisNative is off");
        } else {
            // Same origin as last time means the listener is already in place; areEqual also
            // handles a null listenerOrigin.
            if (Intrinsics.areEqual(session.listenerOrigin, origin)) {
                return;
            }
            // A previous listener under the same name is removed only when one was recorded; on
            // the first registration listenerOrigin is null and the removal is skipped.
            if (session.listenerOrigin != null) {
                WeakHashMap weakHashMap = d75.a;
                if (!f75.d.a()) {
                    throw f75.a();
                }
                d75.b(webView).a.removeWebMessageListener("__jarvisNativePort");
            }
            d75.a(webView, "__jarvisNativePort", wn5.e(origin), new BridgeMessageListener(24, session));
            // Recorded after registration so the equality check above sees the new origin on the
            // next call.
            session.listenerOrigin = origin;
        }
    }
}
