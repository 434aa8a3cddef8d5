/*
 * Builds the rows of a lazily composed settings list. invoke receives the list scope and adds
 * items in sequence: header items taken from SettingsHeaders, and ComposableBlock items that wrap
 * section objects built from the captured states, actions, labels and flags. The constructor only
 * stores its arguments, and every state is read later, when invoke runs. Several states are handed
 * to more than one row, so those rows show and edit one shared value. The app list rows appear
 * only when listVisible holds true as invoke runs, and then one row is added per element of items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

public final class SettingsListContent implements Callback {
    /**
     * Elements that each become one row of the app list when it is shown. The whole list is also
     * given to ListEntryRow.
     */
    public final List items;
    /**
     * One model shared by the device, messaging row, forwarding, app list, quiet hours, save rows,
     * location and final rows.
     */
    public final NodeViewModel viewModel;
    public final ScreenStyle style;
    public final ReadableState displayName;
    public final String firstLabel;
    public final String secondLabel;
    public final ReadableState instanceId;
    public final WritableState secondField;
    public final WritableState thirdField;
    public final ActionHandler inputAction;
    /**
     * The same context reaches the device, microphone and camera, messaging, data access, context
     * row, location and buzz pattern sections.
     */
    public final Context context;
    public final WritableState contextState;
    public final ActionHandler contextAction;
    public final ActionHandler secondContextAction;
    public final ReadableState cameraEnabled;
    /**
     * A plain boolean, so MessagingPermissionsSection sees the value fixed when this object was
     * built, not a live state.
     */
    public final boolean switchEnabled;
    public final ActionHandler switchAction;
    public final WritableState switchState;
    /**
     * Passed to MessagingPermissionsSection, the first StyledStateRow and AccessHintRow, so all
     * three read and write one value.
     */
    public final WritableState sharedState;
    public final ActionHandler switchChangeAction;
    public final WritableState switchExtraState;
    public final WritableState rowState;
    public final float alpha;
    public final boolean active;
    public final WritableState scaledRowState;
    /**
     * Must hold a Boolean. invoke casts its value, and a null or non-Boolean value makes that cast
     * fail. The same state backs the toggle row that switches the list.
     */
    public final WritableState listVisible;
    public final String listTitle;
    public final WritableState appSearch;
    public final WritableState launcherOnly;
    /**
     * Given once to ListEntryRow, which renders every app row, so all app rows share this one
     * state.
     */
    public final WritableState listEntryState;
    /**
     * A fixed boolean that only QuietHoursRow receives.
     */
    public final boolean fieldsEnabled;
    public final WritableState quietStart;
    public final WritableState quietEnd;
    public final ReadableState quietHoursEnabled;
    public final String firstFieldLabel;
    public final String secondFieldLabel;
    /**
     * A fixed boolean that only QuietHoursSaveRow receives.
     */
    public final boolean modelFieldsEnabled;
    public final WritableState maxEventsText;
    /**
     * Only LimitSaveRow receives this state.
     */
    public final WritableState maxEventsStored;
    public final WritableState sessionKeyText;
    public final boolean settingsFirstFlag;
    public final boolean settingsSecondFlag;
    public final ActionHandler settingsAction;
    public final String settingsLabel;
    public final WritableState settingsFirstState;
    public final ActionHandler settingsSecondAction;
    public final WritableState settingsSecondState;
    public final ActionHandler settingsThirdAction;
    public final WritableState settingsThirdState;
    public final ActionHandler settingsFourthAction;
    public final WritableState settingsFourthState;
    public final ActionHandler settingsFifthAction;
    public final WritableState physicalActivity;
    public final WritableState contextRowState;
    public final WritableState contextRowExtraState;
    public final ReadableState modelContextState;
    public final ActionHandler modelContextAction;
    public final WritableState modelContextFirstState;
    public final ReadableState modelContextSecondState;
    public final WritableState modelContextThirdState;
    public final WritableState buzzPattern;
    public final ReadableState keepScreenOn;
    public final ReadableState canvasDebug;

    /**
     * Several arguments arrive as WritableState but are stored in ReadableState fields:
     * displayName, cameraEnabled, quietHoursEnabled, modelContextState, modelContextSecondState,
     * keepScreenOn and canvasDebug. This class only reads those.
     */
    public SettingsListContent(List items, NodeViewModel viewModel, ScreenStyle style, WritableState displayName, String firstLabel,
            String secondLabel, WritableState instanceId, WritableState secondField, WritableState thirdField,
            ActionHandler inputAction, Context context, WritableState contextState, ActionHandler contextAction,
            ActionHandler secondContextAction, WritableState cameraEnabled, boolean switchEnabled, ActionHandler switchAction,
            WritableState switchState, WritableState sharedState, ActionHandler switchChangeAction,
            WritableState switchExtraState, WritableState rowState, float alpha, boolean active,
            WritableState scaledRowState, WritableState listVisible, String listTitle, WritableState appSearch,
            WritableState launcherOnly, WritableState listEntryState, boolean fieldsEnabled,
            WritableState quietStart, WritableState quietEnd, WritableState quietHoursEnabled, String firstFieldLabel,
            String secondFieldLabel, boolean modelFieldsEnabled, WritableState maxEventsText,
            WritableState maxEventsStored, WritableState sessionKeyText, boolean settingsFirstFlag,
            boolean settingsSecondFlag, ActionHandler settingsAction, String settingsLabel,
            WritableState settingsFirstState, ActionHandler settingsSecondAction, WritableState settingsSecondState,
            ActionHandler settingsThirdAction, WritableState settingsThirdState, ActionHandler settingsFourthAction,
            WritableState settingsFourthState, ActionHandler settingsFifthAction, WritableState physicalActivity,
            WritableState contextRowState, WritableState contextRowExtraState, WritableState modelContextState,
            ActionHandler modelContextAction, WritableState modelContextFirstState,
            WritableState modelContextSecondState, WritableState modelContextThirdState, WritableState buzzPattern,
            WritableState keepScreenOn, WritableState canvasDebug) {
        this.items = items;
        this.viewModel = viewModel;
        this.style = style;
        this.displayName = displayName;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.instanceId = instanceId;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.inputAction = inputAction;
        this.context = context;
        this.contextState = contextState;
        this.contextAction = contextAction;
        this.secondContextAction = secondContextAction;
        this.cameraEnabled = cameraEnabled;
        this.switchEnabled = switchEnabled;
        this.switchAction = switchAction;
        this.switchState = switchState;
        this.sharedState = sharedState;
        this.switchChangeAction = switchChangeAction;
        this.switchExtraState = switchExtraState;
        this.rowState = rowState;
        this.alpha = alpha;
        this.active = active;
        this.scaledRowState = scaledRowState;
        this.listVisible = listVisible;
        this.listTitle = listTitle;
        this.appSearch = appSearch;
        this.launcherOnly = launcherOnly;
        this.listEntryState = listEntryState;
        this.fieldsEnabled = fieldsEnabled;
        this.quietStart = quietStart;
        this.quietEnd = quietEnd;
        this.quietHoursEnabled = quietHoursEnabled;
        this.firstFieldLabel = firstFieldLabel;
        this.secondFieldLabel = secondFieldLabel;
        this.modelFieldsEnabled = modelFieldsEnabled;
        this.maxEventsText = maxEventsText;
        this.maxEventsStored = maxEventsStored;
        this.sessionKeyText = sessionKeyText;
        this.settingsFirstFlag = settingsFirstFlag;
        this.settingsSecondFlag = settingsSecondFlag;
        this.settingsAction = settingsAction;
        this.settingsLabel = settingsLabel;
        this.settingsFirstState = settingsFirstState;
        this.settingsSecondAction = settingsSecondAction;
        this.settingsSecondState = settingsSecondState;
        this.settingsThirdAction = settingsThirdAction;
        this.settingsThirdState = settingsThirdState;
        this.settingsFourthAction = settingsFourthAction;
        this.settingsFourthState = settingsFourthState;
        this.settingsFifthAction = settingsFifthAction;
        this.physicalActivity = physicalActivity;
        this.contextRowState = contextRowState;
        this.contextRowExtraState = contextRowExtraState;
        this.modelContextState = modelContextState;
        this.modelContextAction = modelContextAction;
        this.modelContextFirstState = modelContextFirstState;
        this.modelContextSecondState = modelContextSecondState;
        this.modelContextThirdState = modelContextThirdState;
        this.buzzPattern = buzzPattern;
        this.keepScreenOn = keepScreenOn;
        this.canvasDebug = canvasDebug;
    }

    /**
     * Runs as the content of the lazy list. obj must be a ComposerScope, and the return value is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ComposerScope scope = (ComposerScope) obj;
        // Items are added one after another, and each header item is added right before the block
        // built for its section.
        ComposerScope.item(scope, null, SettingsHeaders.deviceHeader, 3);
        // DeviceSection gets the two labels, the three input states and inputAction, together with
        // viewModel and context.
        DeviceSection labeledInputs = new DeviceSection(this.viewModel, this.style, this.displayName, this.firstLabel, this.secondLabel, this.instanceId, this.secondField, this.thirdField, this.inputAction, this.context);
        // Every ComposableBlock pairs an int constant with a section object and true. No two
        // blocks in invoke use the same int.
        ComposerScope.item(scope, null, new ComposableBlock(-2071181053, labeledInputs, true), 3);
        ComposerScope.item(scope, null, SettingsHeaders.permissionsHeader, 3);
        // cameraEnabled is passed nowhere else in invoke, so MicrophoneCameraSection is its only
        // reader.
        MicrophoneCameraSection contextActions = new MicrophoneCameraSection(this.style, this.contextState, this.context, this.contextAction, this.viewModel, this.secondContextAction, this.cameraEnabled);
        ComposerScope.item(scope, null, new ComposableBlock(-1168260475, contextActions, true), 3);
        ComposerScope.item(scope, null, SettingsHeaders.notificationsHeader, 3);
        // switchState, switchChangeAction and switchExtraState appear only here. sharedState also
        // goes to the two rows that follow.
        MessagingPermissionsSection switchActions = new MessagingPermissionsSection(this.style, this.switchEnabled, this.context, this.switchAction, this.switchState, this.sharedState, this.switchChangeAction, this.switchExtraState);
        ComposerScope.item(scope, null, new ComposableBlock(-265339897, switchActions, true), 3);
        // StyledStateRow is built three times in invoke, with different argument lists and last
        // ints 5, 3 and 4. This first one joins sharedState with rowState.
        StyledStateRow styledRow = new StyledStateRow(this.style, this.sharedState, this.viewModel, this.rowState, 5);
        ComposerScope.item(scope, null, new ComposableBlock(-1961363256, styledRow, true), 3);
        // AccessHintRow receives only sharedState and 0, so it follows whatever the messaging
        // section writes there.
        AccessHintRow stateRow = new AccessHintRow(this.sharedState, 0);
        ComposerScope.item(scope, null, new ComposableBlock(637580681, stateRow, true), 3);
        // alpha and active are passed to most of the rows below. A change to either affects
        // the layout of the whole list.
        ForwardingModeRow scaledModelRow = new ForwardingModeRow(this.alpha, this.style, this.viewModel, this.active, this.scaledRowState);
        // scaledRowState is given to no other row.
        ComposerScope.item(scope, null, new ComposableBlock(-1058442678, scaledModelRow, true), 3);
        // This overload of ForwardingInputRow takes active, a state and an int: 2 here for
        // listVisible, 3 below for appSearch.
        ForwardingInputRow listToggle = new ForwardingInputRow(this.active, this.listVisible, 2);
        ComposerScope.item(scope, null, new ComposableBlock(1540501259, listToggle, true), 3);
        // Shows listTitle as fixed text, whether or not the list is visible.
        TextRow titleRow = new TextRow(this.listTitle, 6);
        ComposerScope.item(scope, null, new ComposableBlock(-577247291, titleRow, true), 3);
        // The value is read once, as invoke runs. When it is false, no search field, launcher-only
        // row or app rows are added, and the list skips straight to the quiet hours section.
        if ((Boolean) this.listVisible.getValue()) {
            ForwardingInputRow listToggleRow = new ForwardingInputRow(this.active, this.appSearch, 3);
            ComposerScope.item(scope, null, new ComposableBlock(-1573421529, listToggleRow, true), 3);
            LauncherOnlyRow listHeader = new LauncherOnlyRow(this.alpha, this.style, this.active, this.launcherOnly);
            ComposerScope.item(scope, null, new ComposableBlock(1489894878, listHeader, true), 3);
            // ItemKeySelector and list feed IndexedKeyLambda, which supplies each app row's key,
            // while ContentTypeLambda supplies its content type.
            ItemKeySelector keySelector = new ItemKeySelector(0);
            List list = this.items;
            IndexedKeyLambda keys = new IndexedKeyLambda(5, keySelector, list);
            ContentTypeLambda contentTypes = new ContentTypeLambda(1, list);
            ListEntryRow entryRow = new ListEntryRow(this.items, this.alpha, this.style, this.listEntryState, this.viewModel, this.active);
            // One interval covers all of items and reuses the single ListEntryRow block for every
            // index. The count is items.size() as invoke runs, so 12 items add one interval of 12
            // rows and an empty list adds one of size 0.
            scope.intervals.add(list.size(), new ListIntervalContent(keys, contentTypes, new ComposableBlock(802480018, entryRow, true), 27, false));
        }
        // quietStart and quietEnd go to this section, to the two time fields and to
        // QuietHoursSaveRow. All four work on the same two states.
        QuietHoursRow scaledFields = new QuietHoursRow(this.alpha, this.style, this.fieldsEnabled, this.viewModel, this.quietStart, this.quietEnd, this.active, this.quietHoursEnabled);
        ComposerScope.item(scope, null, new ComposableBlock(2021696646, scaledFields, true), 3);
        // The two time fields differ only in label, state and the last argument, 0 or 1.
        QuietTimeField firstLabeledToggle = new QuietTimeField(this.active, this.firstFieldLabel, this.quietStart, 0);
        ComposerScope.item(scope, null, new ComposableBlock(325673287, firstLabeledToggle, true), 3);
        QuietTimeField secondLabeledToggle = new QuietTimeField(this.active, this.secondFieldLabel, this.quietEnd, 1);
        ComposerScope.item(scope, null, new ComposableBlock(-1370350072, secondLabeledToggle, true), 3);
        // The save row receives the same two time states as the fields above, so it works on
        // whatever times the user has entered.
        QuietHoursSaveRow modelFields = new QuietHoursSaveRow(this.viewModel, this.quietHoursEnabled, this.quietStart, this.quietEnd, this.modelFieldsEnabled);
        ComposerScope.item(scope, null, new ComposableBlock(1228593865, modelFields, true), 3);
        // This ForwardingInputRow constructor takes the int first. It is a different overload from
        // the one used for the list toggles above.
        ForwardingInputRow firstToggle = new ForwardingInputRow(0, this.maxEventsText, this.active);
        ComposerScope.item(scope, null, new ComposableBlock(-467429494, firstToggle, true), 3);
        // maxEventsText is shared by the field above and this row. maxEventsStored appears
        // only here.
        LimitSaveRow modelStates = new LimitSaveRow(this.viewModel, this.maxEventsText, this.maxEventsStored, this.active);
        ComposerScope.item(scope, null, new ComposableBlock(2131514443, modelStates, true), 3);
        // Same overload as the max events field, with 1 instead of 0 and sessionKeyText as its
        // state.
        ForwardingInputRow thirdToggle = new ForwardingInputRow(1, this.sessionKeyText, this.active);
        ComposerScope.item(scope, null, new ComposableBlock(435491084, thirdToggle, true), 3);
        // sessionKeyText is shared by the field above and this row.
        SessionKeySaveRow modelState = new SessionKeySaveRow(this.viewModel, this.sessionKeyText, this.active);
        ComposerScope.item(scope, null, new ComposableBlock(-1260532275, modelState, true), 3);
        // Fixed items from SettingsHeaders separate the groups of rows. Moving one moves the
        // group boundary.
        ComposerScope.item(scope, null, SettingsHeaders.gapBeforeDataAccess, 3);
        ComposerScope.item(scope, null, SettingsHeaders.dataAccessHeader, 3);
        // All settings flags, actions and states go into one section. physicalActivity is the last
        // of them.
        DataAccessSection settings = new DataAccessSection(this.style, this.settingsFirstFlag, this.settingsSecondFlag, this.context, this.settingsAction, this.settingsLabel, this.settingsFirstState, this.settingsSecondAction, this.settingsSecondState, this.settingsThirdAction, this.settingsThirdState, this.settingsFourthAction, this.settingsFourthState, this.settingsFifthAction, this.physicalActivity);
        ComposerScope.item(scope, null, new ComposableBlock(984580069, settings, true), 3);
        // This StyledStateRow takes context in place of viewModel, with the two context row states
        // and 3.
        StyledStateRow contextRow = new StyledStateRow(this.style, this.contextRowState, this.context, this.contextRowExtraState, 3);
        ComposerScope.item(scope, null, new ComposableBlock(-711443290, contextRow, true), 3);
        // The location header sits right after the context row and before LocationSection.
        ComposerScope.item(scope, null, SettingsHeaders.locationHeader, 3);
        // LocationSection reads modelContextState and modelContextSecondState and receives
        // modelContextFirstState and modelContextThirdState as writable states, plus
        // modelContextAction.
        LocationSection modelContext = new LocationSection(this.style, this.viewModel, this.modelContextState, this.context, this.modelContextAction, this.modelContextFirstState, this.modelContextSecondState, this.modelContextThirdState);
        ComposerScope.item(scope, null, new ComposableBlock(191477288, modelContext, true), 3);
        // The header before the buzz pattern card and the final row.
        ComposerScope.item(scope, null, SettingsHeaders.moreHeader, 3);
        // buzzPattern is passed only to this card, with 2 as its last argument.
        BuzzPatternCard footer = new BuzzPatternCard(this.style, this.context, this.buzzPattern, 2);
        ComposerScope.item(scope, null, new ComposableBlock(1094397866, footer, true), 3);
        // keepScreenOn and canvasDebug are used only by this row.
        StyledStateRow lastRow = new StyledStateRow(this.style, this.viewModel, this.keepScreenOn, this.canvasDebug, 4);
        ComposerScope.item(scope, null, new ComposableBlock(-601625493, lastRow, true), 3);
        // endGap is the last item added, so any row placed after this call would appear below the
        // closing gap.
        ComposerScope.item(scope, null, SettingsHeaders.endGap, 3);
        return unit;
    }
}
