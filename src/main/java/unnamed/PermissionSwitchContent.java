/*
 * Composable content that draws one toggle row through NotificationForwardingUi.ToggleRow, showing
 * enabledState's Boolean, with an action picked by caseIndex. Cases 0 to 6 differ only in the code
 * passed to StateToggleAction; any other index, including the 7 set by the three-argument
 * constructor, uses AssistantRoleAction instead. Each branch takes the action from composer.P and
 * builds a new one, passing it to k0, only when composer.h reports a change in context or launcher
 * or P returned dm0.a. When composer.S is false a branch only calls V.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class PermissionSwitchContent implements gl1 {
    /**
     * Values 0 to 6 pick a StateToggleAction code. 7, set by the three-argument constructor, and
     * any other value reach the AssistantRoleAction branch.
     */
    public final int caseIndex;
    /**
     * Checked with composer.h and handed to every action; its value is not read directly here.
     */
    public final np2 launcher;
    /**
     * Also checked with composer.h and handed to every action.
     */
    public final Context context;
    /**
     * Must hold a non-null Boolean because every branch unboxes it for the row; only the
     * StateToggleAction branches also pass it into the action.
     */
    public final MutableState enabledState;

    /**
     * StateToggleAction codes traced per index: 0 gives 5, 1 gives 3, 2 gives 1, 3 gives 2, 4
     * gives 6, 5 gives 0 and 6 gives 4, so the index never equals the code.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int value = caseIndex;
        final np2 launcher = this.launcher;
        final Context context = this.context;
        final MutableState enabledState = this.enabledState;
        switch (value) {
            case 0:
                jm1 composer = (jm1) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // changedArg 2 makes S(0, false) and sends the branch to V; 3 makes S(1, true) and
                // draws the row.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean booleanValue = ((Boolean) enabledState.getValue()).booleanValue();
                    // The single | runs both h calls every time, so context and launcher are both
                    // checked.
                    boolean changed = composer.h(context)
                            | composer.h(launcher);
                    Object remembered = composer.P();
                    // A value from P equal to dm0.a also forces the first build.
                    if (changed || remembered == dm0.a) {
                        remembered = new StateToggleAction(context, launcher, enabledState, 5);
                        composer.k0(remembered);
                    }
                    // ToggleRow gets the unboxed value and the action cast to MainAction, so
                    // StateToggleAction must be a MainAction.
                    NotificationForwardingUi.ToggleRow(booleanValue, (MainAction) remembered, composer, 0);
                } else {
                    // V is the only call when S returned false.
                    composer.V();
                }
                return Unit.INSTANCE;
            // Cases 1 to 6 repeat case 0 line for line except for the code, so a change to one
            // branch's checks or layout has to be copied to the others to keep the rows alike.
            case 1:
                jm1 composer2 = (jm1) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean booleanValue2 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed2 = composer2.h(context)
                            | composer2.h(launcher);
                    Object remembered2 = composer2.P();
                    if (changed2 || remembered2 == dm0.a) {
                        remembered2 = new StateToggleAction(context, launcher, enabledState, 3);
                        composer2.k0(remembered2);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue2, (MainAction) remembered2, composer2, 0);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                jm1 composer3 = (jm1) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean booleanValue3 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed3 = composer3.h(context)
                            | composer3.h(launcher);
                    Object remembered3 = composer3.P();
                    if (changed3 || remembered3 == dm0.a) {
                        remembered3 = new StateToggleAction(context, launcher, enabledState, 1);
                        composer3.k0(remembered3);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue3, (MainAction) remembered3, composer3, 0);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                jm1 composer4 = (jm1) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean booleanValue4 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed4 = composer4.h(context)
                            | composer4.h(launcher);
                    Object remembered4 = composer4.P();
                    if (changed4 || remembered4 == dm0.a) {
                        remembered4 = new StateToggleAction(context, launcher, enabledState, 2);
                        composer4.k0(remembered4);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue4, (MainAction) remembered4, composer4, 0);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                jm1 composer5 = (jm1) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    boolean booleanValue5 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed5 = composer5.h(context)
                            | composer5.h(launcher);
                    Object remembered5 = composer5.P();
                    if (changed5 || remembered5 == dm0.a) {
                        remembered5 = new StateToggleAction(context, launcher, enabledState, 6);
                        composer5.k0(remembered5);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue5, (MainAction) remembered5, composer5, 0);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            case 5:
                jm1 composer6 = (jm1) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    boolean booleanValue6 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed6 = composer6.h(context)
                            | composer6.h(launcher);
                    Object remembered6 = composer6.P();
                    if (changed6 || remembered6 == dm0.a) {
                        remembered6 = new StateToggleAction(context, launcher, enabledState, 0);
                        composer6.k0(remembered6);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue6, (MainAction) remembered6, composer6, 0);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
            case 6:
                jm1 composer7 = (jm1) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    boolean booleanValue7 = ((Boolean) enabledState.getValue()).booleanValue();
                    boolean changed7 = composer7.h(context)
                            | composer7.h(launcher);
                    Object remembered7 = composer7.P();
                    if (changed7 || remembered7 == dm0.a) {
                        remembered7 = new StateToggleAction(context, launcher, enabledState, 4);
                        composer7.k0(remembered7);
                    }
                    NotificationForwardingUi.ToggleRow(booleanValue7, (MainAction) remembered7, composer7, 0);
                } else {
                    composer7.V();
                }
                return Unit.INSTANCE;
            // Reached by 7 from the three-argument constructor and by any index outside 0 to 6,
            // such as a negative one given to the four-argument constructor.
            default:
                jm1 composer8 = (jm1) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (composer8.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    boolean booleanValue8 = ((Boolean) enabledState.getValue()).booleanValue();
                    // This branch checks launcher before context, the reverse of the cases above.
                    boolean changed8 = composer8.h(launcher)
                            | composer8.h(context);
                    Object remembered8 = composer8.P();
                    if (changed8 || remembered8 == dm0.a) {
                        // enabledState is not a dependency here, so this action is rebuilt only
                        // when launcher or context changes, while the row still shows
                        // enabledState's current value.
                        remembered8 = new AssistantRoleAction(3, launcher, context);
                        composer8.k0(remembered8);
                    }
                    // AssistantRoleAction must also be a MainAction for this cast; its 3 is passed
                    // as given.
                    NotificationForwardingUi.ToggleRow(booleanValue8, (MainAction) remembered8, composer8, 0);
                } else {
                    composer8.V();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order differs from the four-argument constructor: launcher comes first here.
     */
    public PermissionSwitchContent(np2 launcher, Context context, MutableState enabledState) {
        this.caseIndex = 7;
        this.launcher = launcher;
        this.context = context;
        this.enabledState = enabledState;
    }

    /**
     * caseIndex is stored without a range check.
     */
    public PermissionSwitchContent(Context context, np2 launcher, MutableState enabledState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.launcher = launcher;
        this.enabledState = enabledState;
    }
}
