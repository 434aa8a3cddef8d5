/*
 * Composable content with two layouts chosen by caseIndex, which only the constructors set. Case 0
 * builds a padded column holding a title, a line naming the value of shown, a full-width text
 * field on isEnabled, a row with two buttons, and an optional message line; any other index draws
 * one switch. shown holds a String in case 0 but a Boolean in case 1, so each constructor only
 * works with the branch that casts its values. Every callback object is taken from composer.P and
 * is built anew and passed to k0 only when a dependency check reports true or P returned dm0.a.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JarvisScreenContent implements gl1 {
    /**
     * 0 selects the column layout; the second constructor sets 1, and any non-zero value takes the
     * switch branch.
     */
    public final int caseIndex;
    /**
     * Read as a String in case 0, where it is the text field's value and goes into the field
     * callback and the save action; in case 1 it is only passed to ModelToggleCallback.
     */
    public final MutableState isEnabled;
    /**
     * Its value must be a String or null for case 0 and a non-null Boolean for case 1, since the
     * branches cast and unbox it.
     */
    public final RoleSetSource shown;
    /**
     * Holds the message state (MutableState) in case 0 and an np2 in case 1. h casts it per case.
     */
    public final Object messageOrLauncher;
    /**
     * A dependency of the save action in case 0 and of the toggle callback in case 1; composer.h
     * on it decides whether those are rebuilt.
     */
    public final NodeViewModel viewModel;
    /**
     * Given to ScopedContextAction in case 0 and ModelToggleCallback in case 1, and checked with
     * composer.h in both.
     */
    public final Context context;
    /**
     * Holds the coroutine scope in case 0 and the RoleSetSource for the location mode in case 1.
     */
    public final Object scopeOrMode;

    /**
     * Casts composerArg to jm1 and changedArg to Integer in whichever branch runs, and returns
     * Unit from both branches.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int value = caseIndex;
        Unit unit = Unit.INSTANCE;
        // Compared by identity with each value from P; a match forces a new callback even when no
        // dependency check fired.
        gv2 empty = dm0.a;
        final Object scopeOrMode = this.scopeOrMode;
        final RoleSetSource shown = this.shown;
        final MutableState enabledState = this.isEnabled;
        final Context context = this.context;
        final Object messageOrLauncher = this.messageOrLauncher;
        final NodeViewModel viewModel = this.viewModel;
        // Each case below casts these shared locals to its own roles.
        switch (value) {
            case 0:
                MutableState messageState = (MutableState) messageOrLauncher;
                CoroutineScope scope = (CoroutineScope) scopeOrMode;
                jm1 composer = (jm1) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The low bits of changedArg feed S: 2 gives S(0, false), 3 gives S(1, true) and 0
                // gives S(0, true). When S returns false the else branch calls only V and none of
                // the column is built.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Modifier paddedModifier = DpModifiers.padding(Modifier.Companion, 14.0f);
                    // Both the column and the row space children with SpacedArrangement(8.0f, new
                    // l(9)); the column aligns with StorageFiles.fractionStart, the row with
                    // StorageFiles.top.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            new SpacedArrangement(8.0f, new l(9)), StorageFiles.fractionStart, composer, 6);
                    // T is read before d0 opens the column node; the row reads T again at its own
                    // point instead of reusing this hash.
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.l();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 nodeFactory = wl0.b;
                    // Node setup is d0, then k or n0 depending on composer.S, then policy, local
                    // map, key hash, effect and modifier. The row below repeats this order, with
                    // updateKeyHash doing the key hash and effect steps.
                    composer.d0();
                    // Here S is read as a field, unlike the S(int, boolean) call that guards the
                    // whole branch.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    Function2 setPolicy = wl0.f;
                    VoiceModeUi.updateIfChanged(setPolicy, composer, columnPolicy);
                    Function2 setLocalMap = wl0.e;
                    VoiceModeUi.updateIfChanged(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    Function2 setKeyHash = wl0.g;
                    VoiceModeUi.updateIfChanged(setKeyHash, composer, boxedKeyHash);
                    Function1 keyHashSetter = wl0.h;
                    VoiceModeUi.observeEffect(composer, keyHashSetter);
                    Function2 setModifier = wl0.d;
                    VoiceModeUi.updateIfChanged(setModifier, composer, columnModifier);
                    vp4 titleStyle = fv2.f;
                    ap4.b(
                            "Jarvis door",
                            null,
                            fv2.o(composer),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            composer,
                            6,
                            0,
                            131066);
                    // A null value prints "none answering"; a value X gives "Now using: X"
                    // followed by the fixed suffix, all joined by FormatUtils.concat.
                    String activeName = (String) shown.getValue();
                    ap4.b(
                            FormatUtils.concat(
                                    "Now using: ",
                                    activeName == null ? "none answering" : activeName,
                                    " · app 2026.4.27-jarvis (470813)"),
                            null,
                            fv2.p(composer),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            fv2.i,
                            composer,
                            0,
                            0,
                            131066);
                    // isEnabled is read as the field's text here, so its state must hold a String.
                    String fieldText = (String) enabledState.getValue();
                    Modifier fieldModifier =
                            SizeKt.fillMaxWidth(
                                    Modifier.Companion,
                                    1.0f);
                    // Only enabledState is checked, through f; messageState is captured when the
                    // callback is built but does not trigger a rebuild.
                    boolean handler = composer.f(enabledState);
                    Object textRemembered = composer.P();
                    if (handler || textRemembered == empty) {
                        textRemembered = new StatePairCallback(
                                enabledState, messageState, 4);
                        composer.k0(textRemembered);
                    }
                    // textRemembered is cast to Callback, so StatePairCallback must implement it;
                    // fieldModifier makes the field fill the full width.
                    zr5.a(
                            fieldText,
                            (Callback) textRemembered,
                            fieldModifier,
                            false,
                            null,
                            MathUtils.textFieldLabel,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            4,
                            2,
                            null,
                            null,
                            composer,
                            1573248,
                            905969664,
                            7602104);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                            new SpacedArrangement(8.0f, new l(9)), StorageFiles.top, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap rowLocalMap = composer.l();
                    Modifier rowBase = Modifier.Companion;
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowBase);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    VoiceModeUi.updateIfChanged(setPolicy, composer, rowPolicy);
                    VoiceModeUi.updateIfChanged(setLocalMap, composer, rowLocalMap);
                    StringBuilders.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashSetter);
                    VoiceModeUi.updateIfChanged(setModifier, composer, rowModifier);
                    // The non-short-circuit | runs both h and f every time, so both dependencies
                    // are checked even when the first reports true.
                    boolean handler2 = composer.h(viewModel) | composer.f(enabledState);
                    Object saveRemembered = composer.P();
                    if (handler2 || saveRemembered == empty) {
                        saveRemembered = new SettingsSaveAction(viewModel, enabledState, messageState, 0);
                        composer.k0(saveRemembered);
                    }
                    // gn5.a takes the save action with primaryButtonContent, and gn5.c below takes
                    // the second action with secondaryButtonContent.
                    gn5.a(
                            (MainAction) saveRemembered, null, false, null, null, null, null, null,
                            MathUtils.primaryButtonContent, composer, 805306368, 510);
                    // Scope and context are checked; messageState is captured in
                    // ScopedContextAction without a check, and 6 is passed through as given.
                    boolean handler3 = composer.h(scope) | composer.h(context);
                    Object actionRemembered = composer.P();
                    if (handler3 || actionRemembered == empty) {
                        actionRemembered = new ScopedContextAction(
                                scope,
                                messageState,
                                context,
                                6);
                        composer.k0(actionRemembered);
                    }
                    gn5.c((MainAction) actionRemembered, null, false, null, null, null, null,
                            MathUtils.secondaryButtonContent, composer, 805306368, 510);
                    // Open and close calls stay paired in order: this p(true) follows the row's
                    // d0, p(false) follows a0, and the final p(true) follows the column's d0, so
                    // new children must sit between the matching calls.
                    composer.p(true);
                    String message = (String) messageState.getValue();
                    // The two paths call a0 with different constants and both reach the p(false)
                    // below; a null message draws no extra text.
                    if (message == null) {
                        composer.a0(-1312215284);
                    } else {
                        composer.a0(-1312215283);
                        ap4.b(
                                message,
                                null,
                                fv2.p(composer),
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                fv2.i,
                                composer,
                                0,
                                0,
                                131066);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            default:
                // Reached by caseIndex 1 from the second constructor. messageOrLauncher must be an
                // np2 and scopeOrMode a RoleSetSource holding a LocationMode, or these casts throw
                // ClassCastException.
                np2 navigatorValue = (np2) messageOrLauncher;
                RoleSetSource modeSource = (RoleSetSource) scopeOrMode;
                jm1 composer2 = (jm1) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same bit test as case 0: changedArg 2 goes straight to V.
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The switch shows the Boolean in shown. It is enabled unless modeSource
                    // reads LocationMode.Off.
                    boolean booleanValue = ((Boolean) shown.getValue()).booleanValue();
                    // All three checks run because | does not short-circuit; enabledState goes
                    // into the callback without a check.
                    boolean changed = composer2.h(viewModel)
                            | composer2.h(context)
                            | composer2.h(navigatorValue);
                    Object switchRemembered = composer2.P();
                    if (changed || switchRemembered == empty) {
                        switchRemembered = new ModelToggleCallback(
                                viewModel,
                                context,
                                navigatorValue,
                                enabledState);
                        composer2.k0(switchRemembered);
                    }
                    // The double cast requires ModelToggleCallback to be both an rl1 and a
                    // Callback.
                    bh4.a(
                            booleanValue,
                            (Callback) (rl1) switchRemembered,
                            null,
                            ((LocationMode) modeSource.getValue())
                                    != LocationMode.Off,
                            null,
                            composer2,
                            0,
                            108);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }

    /**
     * Sets caseIndex 0. messageState is stored in messageOrLauncher and scope in scopeOrMode.
     */
    public JarvisScreenContent(MutableState enabledState, MutableState proFlag, MutableState messageState, NodeViewModel viewModel, CoroutineScope scope, Context context) {
        // proFlag lands in shown, whose value case 0 reads as a String or null; messageState may
        // hold null, which hides the message line.
        this.caseIndex = 0;
        this.isEnabled = enabledState;
        this.shown = proFlag;
        this.messageOrLauncher = messageState;
        this.viewModel = viewModel;
        this.scopeOrMode = scope;
        this.context = context;
    }

    /**
     * Sets caseIndex 1. modeSource is stored in scopeOrMode.
     */
    public JarvisScreenContent(NodeViewModel viewModel, Context context, np2 launcher, RoleSetSource proFlag, MutableState enabledState, RoleSetSource modeSource) {
        // proFlag lands in shown and must hold a non-null Boolean, because case 1 calls
        // booleanValue() on it; launcher goes into messageOrLauncher.
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.context = context;
        this.messageOrLauncher = launcher;
        this.shown = proFlag;
        this.isEnabled = enabledState;
        this.scopeOrMode = modeSource;
    }
}
