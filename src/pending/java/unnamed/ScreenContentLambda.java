/*
 * A compose content lambda that renders a full-screen page: a back button and a title above
 * caller-supplied content. kind picks its role. Kind 0 draws a full-size scaffold in the surface
 * color whose body is a kind-1 instance. Kind 1 lays out a column on the theme background: a
 * padded row holding the back button and the label, then a weighted box where the content builder
 * is invoked. Any other kind hands the same three captured values to ContentRenderers.render. The
 * constructor that takes the label first always sets kind 2.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ScreenContentLambda implements SuspendFunction22 {
    /**
     * Picks the branch in invoke: 0 for the scaffold, 1 for the column body, and any other value
     * for the delegating branch.
     */
    public final int kind;
    public final String label;
    public final MainAction onBack;
    public final ContentBuilder content;

    public ScreenContentLambda(MainAction onBack, String label, ContentBuilder content, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ContentBuilder content = this.content;
        MainAction onBack = this.onBack;
        String label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs only when shouldRun agrees; it is given bit 0 of changed and
                // whether the low two bits differ from 2. Otherwise skipGroup keeps the earlier
                // output. Kind 1 applies the same test.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The scaffold's content is a kind-1 instance with the same onBack, label and
                    // content, so both kinds render from the same captured values.
                    Scaffolds.scaffold(Sizes.FILL, null, MaterialTheme.surfaceColor(composer), 0L, 0.0f, null,
                            ComposableLambdas.remember(-878282337, new ScreenContentLambda(onBack, label, content, 1), composer),
                            composer, 12582918, 122);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                // Column with a top row (button and title) followed by a weighted content box
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The column fills its space with the theme background and stacks its children
                    // from the top, aligned to the start.
                    Modifier background = Equality.background(Sizes.FILL, MaterialTheme.backgroundColor(composer));
                    Alignment alignment = Arrangements.columnPolicy(ArrangementHelper.top, StorageFiles.fractionStart, composer, 0);
                    // Each node records the composer's key hash, its locals and its materialized
                    // modifier in slots. The same four updates repeat for the row and the box
                    // below.
                    int keyHash = Long.hashCode(composer.keyHash);
                    Density density = composer.localsMap();
                    Modifier materialized = ComposeModifiers.materialize(composer, background);
                    Composables.companion.getClass();
                    Emitter emitter = ComposerKeys.constructor;
                    // Every startNode needs a matching endNode. The row is closed before the box
                    // opens, and the box and column are closed last, in reverse order.
                    composer.startNode();
                    // While inserting, a new node is created from the emitter; on recomposition
                    // the existing node is reused and only its slot values are updated.
                    if (composer.inserting) {
                        composer.createNode(emitter);
                    } else {
                        composer.reuseNode();
                    }
                    SlotUpdate setPolicy = ComposerKeys.setPolicy;
                    VoiceModeUi.updateSlot(setPolicy, composer, alignment);
                    SlotUpdate setLocals = ComposerKeys.setLocals;
                    VoiceModeUi.updateSlot(setLocals, composer, density);
                    Integer keyHashValue = keyHash;
                    SlotUpdate setKeyHash = ComposerKeys.setKeyHash;
                    VoiceModeUi.updateSlot(setKeyHash, composer, keyHashValue);
                    ComposeOp applyUpdate = ComposerKeys.applyUpdate;
                    VoiceModeUi.runOp(composer, applyUpdate);
                    SlotUpdate setModifier = ComposerKeys.setModifier;
                    VoiceModeUi.updateSlot(setModifier, composer, materialized);
                    Modifier fullWidth = Sizes.fillWidth(BaseModifier.EMPTY, 1.0f);
                    WeakHashMap cache = WeakCaches.cache;
                    // The row spans the full width, takes insets from the current bars with the
                    // given side mask, and is then padded by 4.0 and 2.0.
                    Modifier rowModifier = PaddingModifiers.padding(
                            InsetModifiers.withInsets(fullWidth, new PaddingValues(LocalContexts.current(composer).bars, 0x10 | 0xf)),
                            4.0f, 2.0f);
                    Bias1D center = StorageFiles.biasCenter;
                    // Row children start at the leading edge and are centered vertically.
                    Painter rowPolicy = Painters.rowPolicy(ArrangementHelper.start, center, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.keyHash);
                    Density rowDensity = composer.localsMap();
                    Modifier rowMaterialized = ComposeModifiers.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(emitter);
                    } else {
                        composer.reuseNode();
                    }
                    VoiceModeUi.updateSlot(setPolicy, composer, rowPolicy);
                    VoiceModeUi.updateSlot(setLocals, composer, rowDensity);
                    StringBuilders.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyUpdate);
                    VoiceModeUi.updateSlot(setModifier, composer, rowMaterialized);
                    // The button receives onBack and the icon. The label follows as text in the
                    // theme's title style and text color.
                    Surfaces.button(onBack, null, false, null, null, MathUtils.icon, composer, 1572864, 62);
                    TextStyle style = MaterialTheme.titleStyle;
                    long textColor = MaterialTheme.textColor(composer);
                    Texts.text(label, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    // Closes the row, so the box becomes the column's next child.
                    composer.endNode(true);
                    // The box gets weight 1.0 and full width, so it takes the column space left
                    // after the row. Its insets use the bars with mask 15.
                    Modifier weighted = Sizes.fillWidth(new Weights(1.0f, true), 1.0f);
                    Modifier boxModifier = InsetModifiers.withInsets(weighted, new PaddingValues(LocalContexts.current(composer).bars, 15));
                    BoxMeasurePolicy boxPolicy = Layouts.boxPolicy(StorageFiles.topStart, false);
                    int boxKeyHash = Long.hashCode(composer.keyHash);
                    Density boxDensity = composer.localsMap();
                    Modifier boxMaterialized = ComposeModifiers.materialize(composer, boxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(emitter);
                    } else {
                        composer.reuseNode();
                    }
                    VoiceModeUi.updateSlot(setPolicy, composer, boxPolicy);
                    VoiceModeUi.updateSlot(setLocals, composer, boxDensity);
                    StringBuilders.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyUpdate);
                    VoiceModeUi.updateSlot(setModifier, composer, boxMaterialized);
                    // The caller's content is composed inside the box with changed flags of 0.
                    content.invoke(composer, 0);
                    composer.endNode(true);
                    // Closes the column opened at the start of this branch.
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                // Any kind other than 0 or 1 lands here; p2 is not read.
                ContentRenderers.render(label, onBack, content, composer, Strings.flags(385));
                return unit;
            }
        }
    }

    /**
     * This constructor ignores its kind argument and always sets 2, so invoke takes the delegating
     * branch.
     */
    public ScreenContentLambda(String label, MainAction onBack, ContentBuilder content, int kind) {
        this.kind = 2;
        this.label = label;
        this.onBack = onBack;
        this.content = content;
    }
}
