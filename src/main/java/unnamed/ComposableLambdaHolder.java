/*
 * Composable content lambda that takes a composer and a change mask, with the variant chosen at
 * construction picking one of four settings widgets. Variant 0 draws a description and a row of
 * vibration pattern cells, and borders the cell whose position equals the int held in state.
 * Variants 1, 2 and any other value draw a switch that shows the boolean held in state. Each click
 * handler is remembered in the composer and rebuilt only when its inputs change. The handlers
 * receive the context, and for variant 0 also the cell index and state.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder implements Function2 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 are handled explicitly and every other value falls
     * to the last case.
     */
    public final int variant;
    public final Context context;
    /**
     * Holds an Integer for variant 0 and a Boolean for the other variants; invoke casts getValue
     * to match, so a state of the wrong type throws ClassCastException.
     */
    public final MutableState state;

    public ComposableLambdaHolder(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.state = mutableState;
    }

    /**
     * o must be the UiComposer and o1 the Integer change mask; every branch returns Unit.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        int i = this.variant;
        AppSettings settings = AppSettings.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot that has never been filled; the code
        // compares against it to decide when a handler must be created.
        Object empty = ComposerDefaults.EMPTY;
        ValueState stateValue = this.state;
        Context context = this.context;
        switch (i) {
            case 0:
                {
                    // Description text followed by a row of selectable vibration pattern cells
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    // Composes only if shouldCompose agrees, given bit 0 of the mask and whether
                    // the low two bits differ from 2; otherwise skipToGroupEnd keeps the previous
                    // output.
                    if (composer.shouldCompose(changes & 1, (changes & 3) != 2)) {
                        // Column node: after the node is created or reused, its measure policy,
                        // composition locals, key hash and materialized modifier are set in that
                        // order.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.column, Alignments.column, composer, 0);
                        int columnHash = Long.hashCode(composer.keyHash);
                        LocalValues columnLocals = composer.localValues();
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        UiModifier columnModifier = ModifierSupport.materialize(composer, baseModifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeSetters.factory;
                        composer.startNode();
                        // While inserting, a new node is created from the factory; on
                        // recomposition the existing node is reused and the setters below only
                        // update it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.setPolicy;
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeSetter setLocals = UiNodeSetters.setLocals;
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        Integer columnHashValue = columnHash;
                        NodeSetter setHash = UiNodeSetters.setHash;
                        NodeUpdater.set(setHash, composer, columnHashValue);
                        NodeAction applyHash = UiNodeSetters.applyHash;
                        NodeUpdater.apply(composer, applyHash);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(setModifier, composer, columnModifier);
                        // The trailing integers are flag masks passed unchanged to Texts.text.
                        Texts.text("How the phone buzzes when an answer is ready. Dash = long, dot = short.", null, 0L, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, Theme.bodyStyle, composer, 6, 0, 131070);
                        // Full-width row with padding arguments 0, 10, 0 and mask 13; the cells
                        // inside it are spaced 6 apart.
                        UiModifier rowModifier = Paddings.pad(Sizes.fillWidth(baseModifier, 1.0F), 0.0F, 10.0F, 0.0F, 13);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, new SpacingAlignment(9)), Alignments.row, composer, 6);
                        int rowHash = Long.hashCode(composer.keyHash);
                        LocalValues rowLocals = composer.localValues();
                        UiModifier rowMaterialized = ModifierSupport.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(setPolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, rowLocals);
                        LayoutHelpers.updateHash(rowHash, composer, setHash, composer, applyHash);
                        NodeUpdater.set(setModifier, composer, rowMaterialized);
                        // Group around the loop, closed by the first endGroup(false) after the
                        // loop ends.
                        composer.startGroup(-587798096);
                        ArrayList patterns = VibrationPatterns.all;
                        int size = patterns.size();
                        int index = 0;
                        int position = 0;
                        // Walks the list by position while index tracks the cell number; the two
                        // advance together.
                        while (position < size) {
                            Object item = patterns.get(position);
                            position++;
                            int next = index + 1;
                            // Guards against index wrapping negative after more than
                            // Integer.MAX_VALUE cells, before the index is used as a cell number.
                            if (index < 0) {
                                CollectionChecks.throwIndexOverflow();
                                throw null;
                            }
                            VibrationPattern pattern = (VibrationPattern) item;
                            // Example: with state holding 1, the second pattern is selected and
                            // gets a 2.0 border in the selected color, while the others get a 1.0
                            // border in the unselected color.
                            boolean selected = index == ((Number) stateValue.getValue()).intValue();
                            UiModifier cellModifier = Sizes.sized(RowItems.cellModifier(), 40.0F);
                            float borderWidth = selected ? 2.0F : 1.0F;
                            long borderColor;
                            // Each branch opens its own group with a distinct key before looking
                            // up the color; the single endGroup(false) below closes whichever
                            // group was opened.
                            if (selected) {
                                composer.startGroup(1737783470);
                                borderColor = Theme.selectedColor(composer);
                            } else {
                                composer.startGroup(1737784046);
                                borderColor = Theme.unselectedColor(composer);
                            }
                            composer.endGroup(false);
                            RoundedShape shape = Shapes.rounded(8.0F);
                            SolidBrush brush = new SolidBrush(borderColor);
                            UiModifier bordered = cellModifier.then(new BorderElement(borderWidth, brush, shape));
                            // The non-short-circuit | makes both checks run every time, so the
                            // sequence of composer calls stays the same whatever the first check
                            // returns.
                            boolean changed = composer.changedInstance(context) | composer.changedInt(index);
                            Object onClick = composer.rememberedValue();
                            // The handler is rebuilt when the context or index changed, or when
                            // the slot is still empty on first composition.
                            if (changed || onClick == empty) {
                                // Clicking a cell passes its index, the code 2, the context and
                                // the state to ContextIndexAction.
                                onClick = new ContextIndexAction(index, 2, context, stateValue);
                                composer.updateRememberedValue(onClick);
                            }
                            UiModifier clickable = Clickables.clickable(15, (Action) onClick, bordered, null, false);
                            // The semantics callback is keyed on the pattern object alone and
                            // built as a ValueAction with code 12.
                            boolean patternChanged = composer.changedInstance(pattern);
                            Object semantics = composer.rememberedValue();
                            if (patternChanged || semantics == empty) {
                                semantics = new ValueAction(12, pattern);
                                composer.updateRememberedValue(semantics);
                            }
                            UiModifier labelled = Semantics.withSemantics(clickable, false, (Callback) semantics);
                            // Each cell is a box node whose modifier chain applies, in order, size
                            // 40, a rounded border of radius 8, the click handler and the
                            // semantics.
                            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.box, false);
                            int boxHash = Long.hashCode(composer.keyHash);
                            LocalValues boxLocals = composer.localValues();
                            UiModifier boxModifier = ModifierSupport.materialize(composer, labelled);
                            UiNode.companion.getClass();
                            NodeFactory boxFactory = UiNodeSetters.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(boxFactory);
                            } else {
                                composer.reuseNode();
                            }
                            NodeUpdater.set(UiNodeSetters.setPolicy, composer, boxPolicy);
                            NodeUpdater.set(UiNodeSetters.setLocals, composer, boxLocals);
                            Integer boxHashValue = boxHash;
                            NodeUpdater.set(UiNodeSetters.setHash, composer, boxHashValue);
                            NodeUpdater.apply(composer, UiNodeSetters.applyHash);
                            NodeUpdater.set(UiNodeSetters.setModifier, composer, boxModifier);
                            String label = pattern.label;
                            // The label style is the body style with the label font weight swapped
                            // in; the mask 16777211 is passed through unchanged.
                            TextStyling labelStyle = TextStyling.withChanges(Theme.bodyStyle, 0L, 0L, FontWeights.label, null, 0L, 0L, null, 16777211);
                            Texts.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 0, 24576, 114686);
                            // Closes the box node opened by startNode for this cell.
                            composer.endGroup(true);
                            // index advances only after the cell is finished, so the selection
                            // test and click handler both see this cell's own number.
                            index = next;
                        }
                        composer.endGroup(false);
                        // Closes the row node, then the column node, balancing the two startNode
                        // calls above.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        // Skipping leaves this group's previous output unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Switch bound to a boolean state
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(changes & 1, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        // The toggle handler depends only on the context, so it is rebuilt only
                        // when the context instance changes.
                        boolean changed = composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            // Code 4 belongs to variant 1, code 3 to variant 2, and code 2 to
                            // every other variant.
                            onToggle = new ContextAction(context, 4);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(1 & changes, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        // Unlike variant 1, settings is also checked for changes, so the handler
                        // is rebuilt when either settings or the context changes.
                        boolean changed = composer.changed(settings) | composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            onToggle = new ContextAction(context, 3);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    int changes = (Integer) o1;
                    if (composer.shouldCompose(1 & changes, (changes & 3) != 2)) {
                        boolean checked = (Boolean) stateValue.getValue();
                        // Same shape as variant 2; the only difference is the code passed to
                        // ContextAction.
                        boolean changed = composer.changed(settings) | composer.changedInstance(context);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == empty) {
                            onToggle = new ContextAction(context, 2);
                            composer.updateRememberedValue(onToggle);
                        }
                        Toggles.toggle(checked, (Action) onToggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
