/*
 * Turns a markdown string into composed UI. renderMarkdown splits the text into lines and feeds
 * them to a RenderState built from the lazily held RenderConfig. It then runs the config's
 * post-processors and node transforms and caches the resulting DocumentNode tree for as long as
 * the text is unchanged. renderBlocks walks each sibling chain and dispatches by node type to the
 * paragraph, heading, code, quote, list, table, rule and HTML renderers, recursing into quotes and
 * list items with a nesting depth that sets list indentation. Inline content is flattened into
 * styled AnnotatedText through toAnnotatedString and appendText, and the result is remembered per
 * node. Every renderer computes per-parameter change flags, either runs or skips its body, closes
 * each group it opens, and registers a restart block holding its arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so the class carries no instance state; it only shares the data-URI
 * pattern and the parser configuration holder with the rendering functions below.
 */
public abstract class MarkdownRendererKt {
    /**
     * Matched with matches() against a trimmed image URL, so the whole URL must fit. The first
     * capture takes the image subtype (letters, digits, '+', '.', '-') and the second takes the
     * base64 payload. The payload may span lines with '\n' or '\r', which renderParagraph strips
     * afterwards.
     */
    public static final PatternHolder dataUriPattern = new PatternHolder("^data:image/([a-zA-Z0-9+.-]+);base64,([A-Za-z0-9+/=\\n\\r]+)$");
    /**
     * Read through getValue() only inside renderMarkdown's reparse branch, where it is cast to
     * RenderConfig; any other value type fails there with a ClassCastException.
     */
    public static final LazyHolder parserConfig;

    static {
        parserConfig = new LazyHolder(new FallbackProvider(9));
    }

    /**
     * str is the markdown source, and i carries the caller's change flags. j is a long passed down
     * into every text call, in the same argument position where renderImage passes
     * ThemeTokens.mutedColor. The parsed tree lives in the composer's remembered slot and is
     * rebuilt only when str is flagged as changed, while theme colors are read again each time the
     * body runs.
     */
    public static final void renderMarkdown(String str, long j, Composer composer, int i) {
        // getClass() makes a null str fail at once with a NullPointerException, before any group
        // has been started.
        str.getClass();
        composer.startRestartGroup(1114991686);
        // Each parameter gets a two-bit slot: a changed str adds 4 (otherwise 2), and a changed j
        // adds 32 (otherwise 16). With both unchanged and i == 0, i2 is 2 | 16 = 18.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(j) ? 32 : 16);
        // 19 masks bit 0 plus the two "unchanged" bits, so (i2 & 19) == 18 only when both
        // arguments were reported unchanged and bit 0 is clear. Only then is the second argument
        // false, letting shouldExecute route to skipToGroupEnd.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // (i2 & 14) == 4 means str was flagged as changed. A change in j alone keeps the
            // cached tree, because j is applied only when drawing.
            boolean changed = (i2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The tree is also built when the slot still holds Empty.value, which is the case on
            // the first run.
            if (changed || rememberedValue == Empty.value) {
                // The parser config is read only when the text is parsed, so a cached tree keeps
                // the config it was built with.
                Object value = parserConfig.getValue();
                // A null config fails here with a NullPointerException instead of somewhere inside
                // the parser.
                value.getClass();
                RenderConfig renderConfig = (RenderConfig) value;
                // A new RenderState is created for each parse, and the config's members are handed
                // in one by one. Segments, anchors and post-processor lists therefore start empty
                // every time.
                RenderState renderState = new RenderState(renderConfig.parser, renderConfig.links, renderConfig.colors, renderConfig.margins, renderConfig.spacing, renderConfig.fonts, renderConfig.codeStyle, renderConfig.quoteStyle);
                // i3 is the offset where the next line starts. It is also passed to appendSegment
                // as that segment's position in str.
                int i3 = 0;
                // Feed the parser line by line, treating "\r\n" as a single line break
                while (true) {
                    int length = str.length();
                    int i4 = i3;
                    // Scans forward from i3 for the first '\n' or '\r'. i4 ends at that index, or
                    // at -1 when the rest of str has no break.
                    while (true) {
                        if (i4 >= length) {
                            i4 = -1;
                            break;
                        } else if (str.charAt(i4) == '\n' || str.charAt(i4) == '\r') {
                            break;
                        } else {
                            i4++;
                        }
                    }
                    if (i4 != -1) {
                        int i5 = i4 + 1;
                        // The segment excludes the break character itself and is tagged with its
                        // starting offset.
                        renderState.appendSegment(str.substring(i3, i4), i3);
                        // Only the exact pair "\r\n" advances by two. For "a\r\nb" the segments
                        // are "a" at 0 and "b" at 3. A lone '\r', a lone '\n' or "\n\r" each
                        // advance by one, so "a\n\rb" yields "a", an empty segment at 2, then "b"
                        // at 3.
                        if (i5 >= str.length() || str.charAt(i4) != '\r' || str.charAt(i5) != '\n') {
                            i3 = i5;
                        } else {
                            i3 = i4 + 2;
                        }
                    } else {
                        // An empty input adds no segment at all.
                        if (str.isEmpty()) {
                            break;
                        } else if (i3 == 0 || i3 < str.length()) {
                            renderState.appendSegment(str.substring(i3), i3);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                // Runs once, after every segment has been appended, and receives the number of
                // collected segments.
                renderState.finish(renderState.segments.size());
                // Anchors, annotations, images, links and the parser gathered while parsing are
                // bundled into the single StateSink that every post-processor receives.
                SlotHolder inlineContext = new SlotHolder(renderState.anchors, renderState.annotations, renderState.images, renderState.links, renderState.parser);
                renderState.sink.getClass();
                StateSink stateSink = new StateSink(inlineContext);
                ArrayList arrayList = renderState.postProcessors;
                int size = arrayList.size();
                // Post-processors run in list order, and all of them share the same StateSink.
                for (int i6 = 0; i6 < size; i6++) {
                    ((PostProcessor) arrayList.get(i6)).process(stateSink);
                }
                // The root must be a DocumentNode; the cast throws otherwise.
                MarkdownNode markdownNode = (DocumentNode) renderState.root.node;
                ArrayList arrayList2 = renderConfig.transforms;
                int size2 = arrayList2.size();
                // Each transform receives the previous transform's output, so the order of
                // renderConfig.transforms matters. With no transforms, the parsed root is cached
                // unchanged.
                for (int i7 = 0; i7 < size2; i7++) {
                    markdownNode = ((NodeTransform) arrayList2.get(i7)).transform(markdownNode);
                }
                // The last transform must return a DocumentNode, or this cast throws before
                // anything is cached.
                rememberedValue = (DocumentNode) markdownNode;
                // Storing the tree here is what lets later runs with the same str skip parsing
                // entirely.
                composer.updateRememberedValue(rememberedValue);
            }
            MarkdownNode markdownNode2 = (DocumentNode) rememberedValue;
            // These reads sit outside the cached branch, so a theme color change restyles the text
            // without reparsing it.
            long primaryColor = ThemeTokens.primaryColor(composer);
            long secondaryColor = ThemeTokens.secondaryColor(composer);
            long tertiaryColor = ThemeTokens.tertiaryColor(composer);
            TextStyle textStyle = ThemeTokens.baseStyle;
            // appendText uses the three colors for inline code and links. baseStyle is the default
            // for paragraphs, list markers and body table cells.
            RenderContext renderContext = new RenderContext(primaryColor, secondaryColor, tertiaryColor, textStyle);
            Check check = new Check(9);
            // The root node's arrangement uses a 10.0f gap. Lists use 6.0f, and list items and
            // quotes use 8.0f.
            SpacedArrangement spacedArrangement = new SpacedArrangement(10.0f, check);
            StorageFiles storageFiles = StorageFiles.fractionStart;
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(spacedArrangement, storageFiles, composer, 6);
            // The compound key hash is captured before the node starts and is later stored with
            // setCompositeKeyHash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentLocalScope();
            ModifierHolder modifierHolder = ModifierHolder.empty;
            Modifier composed = ModifierUtils.composed(composer, modifierHolder);
            NodeFactory nodeFactory = NodeSetters.constructor;
            // Opens the root node that endGroup(true) closes below; every top-level block is
            // emitted inside it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            // Every node in this file applies its setters in the same order: measure policy, local
            // scope, key hash, the initialize effect, then the modifier.
            Setter setter = NodeSetters.setMeasurePolicy;
            VoiceModeUi.updateIfChanged(setter, composer, rowPolicy);
            Setter setter2 = NodeSetters.setLocalScope;
            VoiceModeUi.updateIfChanged(setter2, composer, localScope);
            Setter setter3 = NodeSetters.setCompositeKeyHash;
            Integer numValueOf = Integer.valueOf(hashCode);
            VoiceModeUi.updateIfChanged(setter3, composer, numValueOf);
            Effect effect = NodeSetters.initialize;
            VoiceModeUi.observeEffect(composer, effect);
            Setter setter4 = NodeSetters.setModifier;
            VoiceModeUi.updateIfChanged(setter4, composer, composed);
            // Passes (i2 & 112) | 3072. 112 keeps j's change bits, and 3072 fills the depth slot
            // so renderBlocks never compares the constant depth 0. The node and renderContext
            // slots stay zero, so renderBlocks compares firstChild and the new context itself.
            renderBlocks(markdownNode2.firstChild, j, renderContext, 0, composer, (i2 & 112) | 3072);
            composer.endGroup(true);
        } else {
            // When skipped, the cached tree and the already emitted node stay as they are.
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        // endRestartGroup can return null. Only a non-null scope receives a restart block, which
        // here holds the original str, j and i.
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new RenderMarkdownBlock(str, j, i, 1);
        }
    }

    /**
     * data is a base64 payload and mimeType a type such as "image/png", as produced by
     * renderParagraph. Decoding is left to Base64Images.rememberDecoded, and its state picks what
     * is shown.
     */
    public static final void renderImage(String data, String mimeType, Composer composer, int i) {
        composer.startRestartGroup(1839433140);
        int i2 = i | (composer.changed(data) ? 4 : 2) | (composer.changed(mimeType) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            ImageLoadState imageLoadState = Base64Images.rememberDecoded(data, composer);
            DecodedImage bitmap = imageLoadState.bitmap;
            ModifierHolder modifierHolder = ModifierHolder.empty;
            // There are three exclusive branches, each under its own group key. A decoded bitmap
            // is shown at full width. A finished load without a bitmap shows the "Image
            // unavailable" caption. While still pending, only an empty group is emitted.
            if (bitmap != null) {
                composer.startReplaceableGroup(-934875285);
                ImageComposables.bitmapImage(bitmap, mimeType, SizeModifiers.fillWidth(modifierHolder, 1.0f), composer);
                composer.endGroup(false);
            } else if (imageLoadState.finished) {
                composer.startReplaceableGroup(-934674932);
                Modifier modifierPadding = PaddingModifiers.padding(modifierHolder, 0.0f, 2.0f, 1);
                TextStyle captionStyle = ThemeTokens.captionStyle;
                TextComposables.TextComposable("Image unavailable", modifierPadding, ThemeTokens.mutedColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 54, 12582912, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-934515282);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ImageUpdate(i, 1, data, mimeType);
        }
    }

    /**
     * Lays out a bullet list at nesting depth i and renders each ListEntryNode child through
     * renderListItem with the bullet character as its marker.
     */
    public static final void renderBulletList(BulletListNode bulletListNode, long j, RenderContext renderContext, int i, Composer composer, int i2) {
        composer.startRestartGroup(688567738);
        // When the caller has already filled bits 1-2 of i2, that flag is used as given. Otherwise
        // the node is checked with changedInstance.
        int i3 = (i2 & 6) == 0 ? (composer.changedInstance(bulletListNode) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(renderContext) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(i) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the "unchanged" bit of each of the four slots (2, 16, 128, 1024),
        // and 1170 is their sum. The body becomes skippable only when all four arguments are
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            // The first padding value grows with depth: depth 0 gives 0, depth 2 gives 28. The
            // other arguments are fixed.
            Modifier modifierIndent = PaddingModifiers.indent(ModifierHolder.empty, i * 14, 0.0f, 0.0f, 14);
            SpacedArrangement spacedArrangement = new SpacedArrangement(6.0f, new Check(9));
            StorageFiles storageFiles = StorageFiles.fractionStart;
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(spacedArrangement, storageFiles, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentLocalScope();
            Modifier composed = ModifierUtils.composed(composer, modifierIndent);
            NodeFactory nodeFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            Setter setter = NodeSetters.setMeasurePolicy;
            VoiceModeUi.updateIfChanged(setter, composer, rowPolicy);
            Setter setter2 = NodeSetters.setLocalScope;
            VoiceModeUi.updateIfChanged(setter2, composer, localScope);
            Setter setter3 = NodeSetters.setCompositeKeyHash;
            Integer numValueOf = Integer.valueOf(hashCode);
            VoiceModeUi.updateIfChanged(setter3, composer, numValueOf);
            Effect effect = NodeSetters.initialize;
            VoiceModeUi.observeEffect(composer, effect);
            Setter setter4 = NodeSetters.setModifier;
            VoiceModeUi.updateIfChanged(setter4, composer, composed);
            MarkdownNode markdownNode = bulletListNode.firstChild;
            // One group wraps the whole child loop, and each iteration opens and closes its own
            // inner group, so every child gets exactly one group whether it renders or not.
            composer.startReplaceableGroup(-487960261);
            while (markdownNode != null) {
                if (markdownNode instanceof ListEntryNode) {
                    composer.startReplaceableGroup(2053149207);
                    int i4 = i3 << 3;
                    // Shifting by 3 moves each slot one position up, because renderListItem has an
                    // extra marker parameter. j moves from 16/32 to 128/256 (mask 896),
                    // renderContext from 128/256 to 1024/2048 (mask 7168), and depth from
                    // 1024/2048 to 8192/16384 (mask 57344). The 48 fills the marker slot, so the
                    // constant bullet is never compared.
                    renderListItem((ListEntryNode) markdownNode, "\u2022", j, renderContext, i, composer, (i4 & 896) | 48 | (i4 & 7168) | (i4 & 57344));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(2053340446);
                    composer.endGroup(false);
                }
                markdownNode = markdownNode.nextSibling;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new BlockUpdate(bulletListNode, j, renderContext, i, i2, 1);
        }
    }

    /**
     * Renders one entry as its marker in a fixed 24.0f box, followed by the entry's children. The
     * children are laid out by renderBlocks at depth i + 1, so a nested list indents one step
     * further. str is the marker passed by the caller, such as the bullet or "3.".
     */
    public static final void renderListItem(ListEntryNode listEntryNode, String str, long j, RenderContext renderContext, int i, Composer composer, int i2) {
        composer.startRestartGroup(-2018974235);
        int i3 = (i2 & 6) == 0 ? (composer.changedInstance(listEntryNode) ? 4 : 2) | i2 : i2;
        String marker = str;
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(str) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(j) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(renderContext) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= composer.changed(i) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the "unchanged" bits of the five slots (2 + 16 + 128 + 1024 + 8192 =
        // 9362), so the body can be skipped only when every argument is unchanged.
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            MarkdownNode firstChild = listEntryNode.firstChild;
            // Only a TaskMarkerNode in the first-child position counts as a task marker; one
            // appearing later is left among the children.
            TaskMarkerNode taskMarkerNode = firstChild instanceof TaskMarkerNode ? (TaskMarkerNode) firstChild : null;
            // Task list items show a checkbox instead of the list marker
            if (taskMarkerNode != null) {
                marker = taskMarkerNode.checked ? "\u2611" : "\u2610";
                // The marker node is consumed, so rendering of the children starts after it and
                // the checkbox state is not drawn a second time.
                firstChild = taskMarkerNode.nextSibling;
            }
            ModifierHolder modifierHolder = ModifierHolder.empty;
            Modifier fillWidth = SizeModifiers.fillWidth(modifierHolder, 1.0f);
            // The outer node holds two children: the marker text and an inner node that carries
            // the entry's blocks.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0f, new Check(9)), StorageFiles.top, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentLocalScope();
            Modifier composed = ModifierUtils.composed(composer, fillWidth);
            NodeFactory nodeFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            Setter setter = NodeSetters.setMeasurePolicy;
            VoiceModeUi.updateIfChanged(setter, composer, columnPolicy);
            Setter setter2 = NodeSetters.setLocalScope;
            VoiceModeUi.updateIfChanged(setter2, composer, localScope);
            Setter setter3 = NodeSetters.setCompositeKeyHash;
            Integer numValueOf = Integer.valueOf(hashCode);
            VoiceModeUi.updateIfChanged(setter3, composer, numValueOf);
            Effect effect = NodeSetters.initialize;
            VoiceModeUi.observeEffect(composer, effect);
            Setter setter4 = NodeSetters.setModifier;
            VoiceModeUi.updateIfChanged(setter4, composer, composed);
            // The marker uses the context's base style switched to FontWeight.semiBold and is
            // drawn with j, the same value used for the body text.
            TextStyle markerStyle = TextStyle.copy$default(renderContext.baseStyle, 0L, 0L, FontWeight.semiBold, null, 0L, 0L, null, 16777211);
            // (i3 & 896) forwards j's change bits into the third-argument slot, and 48 fills the
            // modifier slot.
            TextComposables.TextComposable(marker, SizeModifiers.size(modifierHolder, 24.0f), j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, markerStyle, composer, (i3 & 896) | 48, 0, 131064);
            // Only the content node carries this LayoutWeight; the marker keeps its fixed 24.0f
            // size.
            LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(4.0f, new Check(9)), StorageFiles.fractionStart, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope2 = composer.currentLocalScope();
            Modifier composed2 = ModifierUtils.composed(composer, layoutWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            VoiceModeUi.updateIfChanged(setter, composer, rowPolicy);
            VoiceModeUi.updateIfChanged(setter2, composer, localScope2);
            // Receives the key hash, setter3 and effect that the outer node applied in separate
            // calls above.
            StringBuilders.updateKeyHash(hashCode2, composer, setter3, composer, effect);
            VoiceModeUi.updateIfChanged(setter4, composer, composed2);
            // (i3 >> 3) & 1008 moves j from 128/256 back to 16/32 and renderContext from 1024/2048
            // to 128/256. 1008 drops the node and depth slots, so renderBlocks compares firstChild
            // and i + 1 itself.
            renderBlocks(firstChild, j, renderContext, i + 1, composer, (i3 >> 3) & 1008);
            // The first endGroup(true) closes the inner content node, and the next one closes the
            // outer node, in reverse order of how they were started.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart block stores the original str, not the checkbox replacement, so a rerun
            // derives the checkbox from the node again.
            scopeUpdateEndRestartGroup.block = new ListItemUpdate(listEntryNode, str, j, renderContext, i, i2);
        }
    }

    /**
     * Renders markdownNode and every following sibling in order, choosing a renderer by node type.
     * i is the list nesting depth. It is forwarded unchanged to quotes and lists, and only
     * renderListItem raises it.
     */
    public static final void renderBlocks(MarkdownNode markdownNode, long j, RenderContext renderContext, int i, Composer composer, int i2) {
        composer.startRestartGroup(785603085);
        MarkdownNode node = markdownNode;
        int i3 = (i2 & 6) == 0 ? (composer.changedInstance(markdownNode) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(renderContext) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(i) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            // Each branch sits in its own start/end group pair with a distinct key, including the
            // branches that emit nothing.
            for (; node != null; node = node.nextSibling) {
                if (node instanceof ParagraphNode) {
                    composer.startReplaceableGroup(624934455);
                    // i3 & 1008 keeps only the j and renderContext bits and drops the node and
                    // depth slots, because renderParagraph takes no depth.
                    renderParagraph((ParagraphNode) node, j, renderContext, composer, i3 & 1008);
                    composer.endGroup(false);
                } else if (node instanceof HeadingNode) {
                    composer.startReplaceableGroup(625053898);
                    HeadingNode headingNode = (HeadingNode) node;
                    boolean changed = composer.changed(headingNode);
                    Object rememberedValue = composer.rememberedValue();
                    // Heading text is remembered per headingNode only, so a new renderContext
                    // alone does not rebuild its colors.
                    if (changed || rememberedValue == Empty.value) {
                        rememberedValue = toAnnotatedString(headingNode.firstChild, renderContext);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AnnotatedText annotatedText = (AnnotatedText) rememberedValue;
                    int headingLevel = headingNode.level;
                    TextStyle baseStyle = renderContext.baseStyle;
                    // The level is clamped to 1..6 before styling. A level of 0 renders like level
                    // 1 at 22sp, and level 9 renders like level 6, which keeps the base size and
                    // only becomes semiBold.
                    int level = Ranges.coerceIn(headingLevel, 1, 6);
                    TextStyle headingStyle;
                    // Levels 1 and 2 are bold, at 22/28sp and 20/26sp for size and line height.
                    // Levels 3 and 4 are semiBold, at 18/24sp and 16/22sp.
                    if (level == 1) {
                        long fontSize = Units.sp(22);
                        long lineHeight = Units.sp(28);
                        headingStyle = TextStyle.copy$default(baseStyle, 0L, fontSize, FontWeight.boldWeight, null, 0L, lineHeight, null, 16646137);
                    } else if (level == 2) {
                        long fontSize = Units.sp(20);
                        long lineHeight = Units.sp(26);
                        headingStyle = TextStyle.copy$default(baseStyle, 0L, fontSize, FontWeight.boldWeight, null, 0L, lineHeight, null, 16646137);
                    } else if (level == 3) {
                        long fontSize = Units.sp(18);
                        long lineHeight = Units.sp(24);
                        headingStyle = TextStyle.copy$default(baseStyle, 0L, fontSize, FontWeight.semiBold, null, 0L, lineHeight, null, 16646137);
                    } else if (level == 4) {
                        long fontSize = Units.sp(16);
                        long lineHeight = Units.sp(22);
                        headingStyle = TextStyle.copy$default(baseStyle, 0L, fontSize, FontWeight.semiBold, null, 0L, lineHeight, null, 16646137);
                    } else {
                        headingStyle = TextStyle.copy$default(baseStyle, 0L, 0L, FontWeight.semiBold, null, 0L, 0L, null, 16777211);
                    }
                    // (i3 << 3) & 896 moves j's bits from 16/32 into the 128/256 slot of the third
                    // argument, where j is passed.
                    TextComposables.AnnotatedTextComposable(annotatedText, null, j, 0L, 0L, 0L, 0, false, 0, 0, null, null, headingStyle, composer, (i3 << 3) & 896, 262138);
                    composer.endGroup(false);
                } else {
                    // Fenced and indented code both go through the same full-width codeContainer.
                    // Only the lambda key and CodeBlockContent's second argument (0 for fenced, 1
                    // for indented) differ.
                    boolean isFencedCode = node instanceof FencedCodeNode;
                    ModifierHolder modifierHolder = ModifierHolder.empty;
                    if (isFencedCode) {
                        composer.startReplaceableGroup(625345236);
                        CodeContainers.codeContainer(SizeModifiers.fillWidth(modifierHolder, 1.0f), ComposableLambdas.rememberLambda(1983149416, new CodeBlockContent(node, 0), composer), composer, 54);
                        composer.endGroup(false);
                    } else if (node instanceof IndentedCodeNode) {
                        composer.startReplaceableGroup(625566390);
                        CodeContainers.codeContainer(SizeModifiers.fillWidth(modifierHolder, 1.0f), ComposableLambdas.rememberLambda(-1880901079, new CodeBlockContent(node, 1), composer), composer, 54);
                        composer.endGroup(false);
                    } else {
                        boolean isBlockQuote = node instanceof BlockQuoteNode;
                        Shape shape = Shapes.rectangle;
                        if (isBlockQuote) {
                            composer.startReplaceableGroup(625769874);
                            // The quote container fills the width, is given its minimum intrinsic
                            // height and has fixed padding; the bar below fills the height of this
                            // container.
                            Modifier modifierPadding = PaddingModifiers.padding(IntrinsicModifiers.minIntrinsicHeight(SizeModifiers.fillWidth(modifierHolder, 1.0f)), 0.0f, 2.0f, 1);
                            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0f, new Check(9)), StorageFiles.top, composer, 54);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalScope localScope = composer.currentLocalScope();
                            Modifier composed = ModifierUtils.composed(composer, modifierPadding);
                            NodeFactory nodeFactory = NodeSetters.constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.applyNode(nodeFactory);
                            } else {
                                composer.createNode();
                            }
                            Setter setter = NodeSetters.setMeasurePolicy;
                            VoiceModeUi.updateIfChanged(setter, composer, columnPolicy);
                            Setter setter2 = NodeSetters.setLocalScope;
                            VoiceModeUi.updateIfChanged(setter2, composer, localScope);
                            Setter setter3 = NodeSetters.setCompositeKeyHash;
                            Integer numValueOf = Integer.valueOf(hashCode);
                            VoiceModeUi.updateIfChanged(setter3, composer, numValueOf);
                            Effect effect = NodeSetters.initialize;
                            VoiceModeUi.observeEffect(composer, effect);
                            Setter setter4 = NodeSetters.setModifier;
                            VoiceModeUi.updateIfChanged(setter4, composer, composed);
                            // Vertical bar on the left side of the quote
                            Spacers.spacer(Backgrounds.background(SizeModifiers.size(modifierHolder, 2.0f).then(SizeModifiers.fillHeight), ColorOps.withAlpha(0.35f, ThemeTokens.mutedColor(composer)), shape), composer, 0);
                            LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
                            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0f, new Check(9)), StorageFiles.fractionStart, composer, 6);
                            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                            LocalScope localScope2 = composer.currentLocalScope();
                            Modifier composed2 = ModifierUtils.composed(composer, layoutWeight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.applyNode(nodeFactory);
                            } else {
                                composer.createNode();
                            }
                            VoiceModeUi.updateIfChanged(setter, composer, rowPolicy);
                            VoiceModeUi.updateIfChanged(setter2, composer, localScope2);
                            StringBuilders.updateKeyHash(hashCode2, composer, setter3, composer, effect);
                            VoiceModeUi.updateIfChanged(setter4, composer, composed2);
                            // Quote contents render at the same depth i, so a quote adds no list
                            // indentation. 8176 keeps the j, renderContext and depth bits and
                            // clears the node slot, because a different node is passed.
                            renderBlocks(((BlockQuoteNode) node).firstChild, j, renderContext, i, composer, i3 & 8176);
                            // This closes the inner node, then the outer node, then this branch's
                            // replaceable group.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (node instanceof BulletListNode) {
                            composer.startReplaceableGroup(626632325);
                            // Lists receive the same 8176 flags; the cleared node slot makes them
                            // compare the list node themselves.
                            renderBulletList((BulletListNode) node, j, renderContext, i, composer, i3 & 8176);
                            composer.endGroup(false);
                        } else if (node instanceof OrderedListNode) {
                            composer.startReplaceableGroup(626831748);
                            renderOrderedList((OrderedListNode) node, j, renderContext, i, composer, i3 & 8176);
                            composer.endGroup(false);
                        } else if (node instanceof TableNode) {
                            composer.startReplaceableGroup(627030117);
                            // Tables take no depth, so only the j and renderContext bits (1008)
                            // are forwarded.
                            renderTable((TableNode) node, j, renderContext, composer, i3 & 1008);
                            composer.endGroup(false);
                        } else if (node instanceof ThematicBreakNode) {
                            composer.startReplaceableGroup(627201485);
                            // A thematic break becomes a full-width spacer 1.0f tall, in the muted
                            // color at 0.25 alpha.
                            Spacers.spacer(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillWidth(modifierHolder, 1.0f), 1.0f), ColorOps.withAlpha(0.25f, ThemeTokens.mutedColor(composer)), shape), composer, 0);
                            composer.endGroup(false);
                        } else if (node instanceof HtmlBlockNode) {
                            composer.startReplaceableGroup(627424933);
                            String literal = ((HtmlBlockNode) node).literal;
                            // A null literal is treated as empty and falls through to the empty
                            // group below.
                            if (literal == null) {
                                literal = "";
                            }
                            String trimmed = StringUtils.trim(literal).toString();
                            // HTML that is blank after trimming emits nothing.
                            if (trimmed.length() > 0) {
                                composer.startReplaceableGroup(627523358);
                                // Raw HTML is shown as monospace text in the theme's base style
                                // rather than renderContext's.
                                TextComposables.TextComposable(trimmed, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        TextStyle.copy$default(ThemeTokens.baseStyle, 0L, 0L, null, FontFamilies.monospace, 0L, 0L, null, 16777183), composer, (i3 << 3) & 896,
                                        0, 131066);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(627678389);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            // Any node type not listed above renders nothing.
                            composer.startReplaceableGroup(627692277);
                            composer.endGroup(false);
                        }
                    }
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart block keeps the original start of the chain, not the last node the loop
            // visited.
            scopeUpdateEndRestartGroup.block = new BlockUpdate(markdownNode, j, renderContext, i, i2, 0);
        }
    }

    /**
     * Same layout and flag scheme as renderBulletList, except that each entry gets a running
     * number as its marker.
     */
    public static final void renderOrderedList(OrderedListNode orderedListNode, long j, RenderContext renderContext, int i, Composer composer, int i2) {
        composer.startRestartGroup(1276558644);
        int i3 = (i2 & 6) == 0 ? (composer.changedInstance(orderedListNode) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(renderContext) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(i) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            Modifier modifierIndent = PaddingModifiers.indent(ModifierHolder.empty, i * 14, 0.0f, 0.0f, 14);
            SpacedArrangement spacedArrangement = new SpacedArrangement(6.0f, new Check(9));
            StorageFiles storageFiles = StorageFiles.fractionStart;
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(spacedArrangement, storageFiles, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentLocalScope();
            Modifier composed = ModifierUtils.composed(composer, modifierIndent);
            NodeFactory nodeFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            Setter setter = NodeSetters.setMeasurePolicy;
            VoiceModeUi.updateIfChanged(setter, composer, rowPolicy);
            Setter setter2 = NodeSetters.setLocalScope;
            VoiceModeUi.updateIfChanged(setter2, composer, localScope);
            Setter setter3 = NodeSetters.setCompositeKeyHash;
            Integer numValueOf = Integer.valueOf(hashCode);
            VoiceModeUi.updateIfChanged(setter3, composer, numValueOf);
            Effect effect = NodeSetters.initialize;
            VoiceModeUi.observeEffect(composer, effect);
            Setter setter4 = NodeSetters.setModifier;
            VoiceModeUi.updateIfChanged(setter4, composer, composed);
            Integer num = orderedListNode.start;
            // A list without an explicit start number counts from 1.
            int i4 = num != null ? num.intValue() : 1;
            MarkdownNode markdownNode = orderedListNode.firstChild;
            composer.startReplaceableGroup(-570655410);
            while (markdownNode != null) {
                if (markdownNode instanceof ListEntryNode) {
                    composer.startReplaceableGroup(-510400412);
                    // The counter advances only for ListEntryNode children, so other children take
                    // no number. With start 3, the entries are labeled "3.", "4.", "5.".
                    int i5 = i4 + 1;
                    // (i3 << 3) & 65408 keeps bits 7-15, which hold j, renderContext and depth
                    // moved up one slot. The marker slot (bits 4-6) stays zero, so renderListItem
                    // compares each label, unlike the bullet list's constant marker.
                    renderListItem((ListEntryNode) markdownNode, i4 + ".", j, renderContext, i, composer, (i3 << 3) & 65408);
                    i4 = i5;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-510185148);
                    composer.endGroup(false);
                }
                markdownNode = markdownNode.nextSibling;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new BlockUpdate(orderedListNode, j, renderContext, i, i2, 2);
        }
    }

    /**
     * Shows the paragraph as an image when it consists of exactly one data-URI image. Otherwise it
     * shows the paragraph as styled text, and whitespace-only text emits nothing.
     */
    public static final void renderParagraph(ParagraphNode paragraphNode, long j, RenderContext renderContext, Composer composer, int i) {
        composer.startRestartGroup(1105118859);
        int i2 = (i & 6) == 0 ? (composer.changedInstance(paragraphNode) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(renderContext) ? 256 : 128;
        }
        // 147 is bit 0 plus the "unchanged" bits 2, 16 and 128 of the three slots, and 146 is
        // those bits alone.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            boolean changed = composer.changed(paragraphNode);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Empty.value;
            // The first remembered slot holds an ImageData or null and is rebuilt only when
            // paragraphNode changes.
            if (changed || rememberedValue == empty) {
                // A paragraph made of a single data URI image is shown as a decoded bitmap
                MarkdownNode firstChild = paragraphNode.firstChild;
                ImageNode imageNode = firstChild instanceof ImageNode ? (ImageNode) firstChild : null;
                // Any sibling after the image, even whitespace text, disables image mode. The
                // paragraph is then rendered as text, where the image contributes its alt text.
                if (imageNode != null && imageNode.nextSibling == null) {
                    String url = imageNode.url;
                    // The URL is trimmed, and a missing URL becomes "". An empty result means no
                    // image.
                    String trimmedUrl = url != null ? StringUtils.trim(url).toString() : null;
                    String str2 = "";
                    if (trimmedUrl == null) {
                        trimmedUrl = "";
                    }
                    if (trimmedUrl.length() != 0) {
                        PatternHolder patternHolder = MarkdownRendererKt.dataUriPattern;
                        Matcher matcher = ((Pattern) patternHolder.pattern).matcher(trimmedUrl);
                        matcher.getClass();
                        RegexMatch regexMatchFind;
                        // matches() requires the whole trimmed URL to fit dataUriPattern; a match
                        // on part of it is not enough.
                        if (!matcher.matches()) {
                            regexMatchFind = null;
                        } else {
                            regexMatchFind = new RegexMatch(matcher, trimmedUrl);
                        }
                        if (regexMatchFind != null) {
                            // Index 1 of groups() is read as the subtype, with "png" used when it
                            // is missing or blank.
                            String subtype = (String) ListUtils2.getOrNull(1, regexMatchFind.groups());
                            String str = "png";
                            if (subtype != null) {
                                String trimmedSubtype = StringUtils.trim(subtype).toString();
                                if (trimmedSubtype != null && trimmedSubtype.length() != 0) {
                                    str = trimmedSubtype;
                                }
                            }
                            String payload = (String) ListUtils2.getOrNull(2, regexMatchFind.groups());
                            String strReplace;
                            if (payload != null) {
                                // Every "\n" and "\r" is removed from the payload before trimming.
                                // A payload that ends up empty yields null, which means no image.
                                strReplace = StringUtils.trim(IntParser.replace(IntParser.replace(payload, "\n", ""), "\r", "")).toString();
                            } else {
                                strReplace = null;
                            }
                            if (strReplace != null) {
                                str2 = strReplace;
                            }
                            if (str2.length() != 0) {
                                // "data:image/jpeg;base64,AAAA" gives mimeType "image/jpeg" and
                                // data "AAAA".
                                rememberedValue = new ImageData("image/".concat(str), str2);
                            } else {
                                rememberedValue = null;
                            }
                        } else {
                            rememberedValue = null;
                        }
                    } else {
                        rememberedValue = null;
                    }
                } else {
                    rememberedValue = null;
                }
                // A null result is cached too; because null is not Empty.value, later runs skip
                // the pattern match until the node changes.
                composer.updateRememberedValue(rememberedValue);
            }
            ImageData imageData2 = (ImageData) rememberedValue;
            if (imageData2 != null) {
                composer.startReplaceableGroup(1671815307);
                renderImage(imageData2.data, imageData2.mimeType, composer, 0);
                composer.endGroup(false);
                // This path closes the restart group itself and returns, so the endRestartGroup at
                // the end of the method is not reached a second time.
                ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.block = new ParagraphUpdate(paragraphNode, j, renderContext, i, 2);
                    return;
                }
                return;
            }
            // This empty group matches the image branch's group, so both paths open exactly one
            // replaceable group at this point.
            composer.startReplaceableGroup(1671919095);
            composer.endGroup(false);
            boolean changed2 = composer.changed(paragraphNode);
            Object rememberedValue2 = composer.rememberedValue();
            // The second remembered slot holds the paragraph's AnnotatedText and is also keyed
            // only on paragraphNode.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = toAnnotatedString(paragraphNode.firstChild, renderContext);
                composer.updateRememberedValue(rememberedValue2);
            }
            AnnotatedText annotatedText = (AnnotatedText) rememberedValue2;
            // Text that is blank after trimming emits nothing and ends the restart group early;
            // for example, a paragraph holding only a blank inline HTML literal.
            if (StringUtils.trimmed(annotatedText.text).toString().length() == 0) {
                ScopeUpdate scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup2 != null) {
                    scopeUpdateEndRestartGroup2.block = new ParagraphUpdate(paragraphNode, j, renderContext, i, 0);
                    return;
                }
                return;
            }
            TextComposables.AnnotatedTextComposable(annotatedText, null, j, 0L, 0L, 0L, 0, false, 0, 0, null, null, renderContext.baseStyle, composer, (i2 << 3) & 896, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup3 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup3 != null) {
            scopeUpdateEndRestartGroup3.block = new ParagraphUpdate(paragraphNode, j, renderContext, i, 1);
        }
    }

    /**
     * Builds the table's rows once per tableNode, then lays out every row with the same number of
     * cells, set by its widest row.
     */
    public static final void renderTable(TableNode tableNode, long j, RenderContext renderContext, Composer composer, int i) {
        composer.startRestartGroup(2099990839);
        int i2 = (i & 6) == 0 ? (composer.changedInstance(tableNode) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(renderContext) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            boolean changed = composer.changed(tableNode);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Empty.value) {
                // Rows follow child order. Rows under TableHeadNode are marked as headers, while
                // rows under TableBodyNode and direct TableRowNode children are not. Any other
                // child is ignored.
                ArrayList rows = new ArrayList();
                rememberedValue = rows;
                for (MarkdownNode firstChild = tableNode.firstChild; firstChild != null; firstChild = firstChild.nextSibling) {
                    if (firstChild instanceof TableHeadNode) {
                        ArrayList arrayList = new ArrayList();
                        for (MarkdownNode firstChild2 = firstChild.firstChild; firstChild2 != null; firstChild2 = firstChild2.nextSibling) {
                            if (firstChild2 instanceof TableRowNode) {
                                arrayList.add(toTableRow((TableRowNode) firstChild2, true, renderContext));
                            }
                        }
                        rows.addAll(arrayList);
                    } else if (firstChild instanceof TableBodyNode) {
                        ArrayList arrayList2 = new ArrayList();
                        for (MarkdownNode firstChild3 = firstChild.firstChild; firstChild3 != null; firstChild3 = firstChild3.nextSibling) {
                            if (firstChild3 instanceof TableRowNode) {
                                arrayList2.add(toTableRow((TableRowNode) firstChild3, false, renderContext));
                            }
                        }
                        rows.addAll(arrayList2);
                    } else if (firstChild instanceof TableRowNode) {
                        rows.add(toTableRow((TableRowNode) firstChild, false, renderContext));
                    }
                }
                composer.updateRememberedValue(rememberedValue);
            }
            List list = (List) rememberedValue;
            // A table without rows renders nothing and closes its restart group early.
            if (list.isEmpty()) {
                ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.block = new TableUpdate(tableNode, j, renderContext, i, 0);
                    return;
                }
                return;
            }
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                Errors.fail();
                return;
            }
            // Widest row decides the column count
            int size = ((TableRow) it.next()).cells.size();
            while (it.hasNext()) {
                int size2 = ((TableRow) it.next()).cells.size();
                if (size < size2) {
                    size = size2;
                }
            }
            // Rows with 2, 3 and 1 cells give 3 columns. If every row has zero cells, the count is
            // raised to 1 and each row shows a single empty cell.
            int i3 = size < 1 ? 1 : size;
            ScrollState scrollStateRememberScrollState = ScrollHelpers.rememberScrollState(composer);
            ModifierHolder modifierHolder = ModifierHolder.empty;
            // Each cell has a fixed 160.0f size, and the container scrolls horizontally through
            // the remembered ScrollState.
            Modifier modifierHorizontalScroll = ScrollHelpers.horizontalScroll(SizeModifiers.fillWidth(modifierHolder, 1.0f), scrollStateRememberScrollState, false);
            long j2 = ColorOps.withAlpha(0.25f, ThemeTokens.mutedColor(composer));
            SolidBrush solidBrush = new SolidBrush(j2);
            Shape shape = Shapes.rectangle;
            // The whole table gets a Background of 1.0f in the muted color at 0.25 alpha; cells
            // use 0.22.
            Modifier modifierThen = modifierHorizontalScroll.then(new Background(1.0f, solidBrush, shape));
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(ArrangementHelper.horizontalArrangement, StorageFiles.fractionStart, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.currentLocalScope();
            Modifier composed = ModifierUtils.composed(composer, modifierThen);
            NodeFactory nodeFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.applyNode(nodeFactory);
            } else {
                composer.createNode();
            }
            VoiceModeUi.updateIfChanged(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            VoiceModeUi.updateIfChanged(NodeSetters.setLocalScope, composer, localScope);
            Integer numValueOf = Integer.valueOf(hashCode);
            VoiceModeUi.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, numValueOf);
            VoiceModeUi.observeEffect(composer, NodeSetters.initialize);
            VoiceModeUi.updateIfChanged(NodeSetters.setModifier, composer, composed);
            composer.startReplaceableGroup(1569698814);
            // Each TableRow gets its own node built with columnPolicy, and its cells are emitted
            // in column order.
            for (TableRow tableRow : (List<TableRow>) list) {
                Modifier modifierFillWidth2 = SizeModifiers.fillWidth(modifierHolder, 1.0f);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(ArrangementHelper.verticalArrangement, StorageFiles.top, composer, 0);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                LocalScope localScope2 = composer.currentLocalScope();
                Modifier composed2 = ModifierUtils.composed(composer, modifierFillWidth2);
                NodeFactory nodeFactory2 = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.applyNode(nodeFactory2);
                } else {
                    composer.createNode();
                }
                VoiceModeUi.updateIfChanged(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                VoiceModeUi.updateIfChanged(NodeSetters.setLocalScope, composer, localScope2);
                Integer numValueOf2 = Integer.valueOf(hashCode2);
                VoiceModeUi.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, numValueOf2);
                VoiceModeUi.observeEffect(composer, NodeSetters.initialize);
                VoiceModeUi.updateIfChanged(NodeSetters.setModifier, composer, composed2);
                composer.startReplaceableGroup(559655437);
                for (int i6 = 0; i6 < i3; i6++) {
                    AnnotatedText orNull = (AnnotatedText) ListUtils2.getOrNull(i6, tableRow.cells);
                    // A short row is padded with empty AnnotatedText, so every row emits exactly
                    // i3 cells.
                    if (orNull == null) {
                        orNull = new AnnotatedText("");
                    }
                    // Header cells use the caption style switched to semiBold, while body cells
                    // use renderContext.baseStyle.
                    TextStyle textStyleCopy$default = tableRow.header ? TextStyle.copy$default(ThemeTokens.captionStyle, 0L, 0L, FontWeight.semiBold, null, 0L, 0L, null, 16777211) : renderContext.baseStyle;
                    long j3 = ColorOps.withAlpha(0.22f, ThemeTokens.mutedColor(composer));
                    SolidBrush solidBrush2 = new SolidBrush(j3);
                    // Modifiers are chained in this order: cell background, then 8.0f/6.0f
                    // symmetric padding, then the fixed 160.0f size.
                    TextComposables.AnnotatedTextComposable(orNull, SizeModifiers.size(PaddingModifiers.symmetricPadding(new Background(1.0f, solidBrush2, shape), 8.0f, 6.0f), 160.0f), j, 0L, 0L, 0L, 0, false, 0, 0,
                            null, null, textStyleCopy$default, composer, (i2 << 3) & 896, 262136);
                }
                // This closes the cell loop's group and then the row node; the two calls after the
                // loop close the row loop's group and the table node.
                composer.endGroup(false);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup2 != null) {
            scopeUpdateEndRestartGroup2.block = new TableUpdate(tableNode, j, renderContext, i, 1);
        }
    }

    /**
     * Flattens a sibling chain of inline nodes into the builder's text, recursing into children.
     * primaryColor, secondaryColor and tertiaryColor are the colors passed by toAnnotatedString.
     */
    public static final void appendText(AnnotatedBuilder annotatedBuilder, MarkdownNode markdownNode, long primaryColor, long secondaryColor, long tertiaryColor) {
        // All text is appended straight to the builder's buffer. Styling comes only from the
        // pushStyle/pop pairs placed around the appends.
        StringBuilder sb = annotatedBuilder.buffer;
        MarkdownNode node = markdownNode;
        while (node != null) {
            if (node instanceof TextNode) {
                String str = ((TextNode) node).text;
                // A null text fails here with a NullPointerException before anything is appended.
                str.getClass();
                sb.append(str);
            } else if (node instanceof LineBreakNode) {
                // LineBreakNode and SoftLineBreakNode both become a single newline.
                sb.append('\n');
            } else if (node instanceof SoftLineBreakNode) {
                sb.append('\n');
            } else if (node instanceof InlineCodeNode) {
                // Inline code gets a monospace span that carries secondaryColor in its first color
                // position and primaryColor in a later one. The index returned by pushStyle is
                // what pop receives.
                int i = annotatedBuilder.pushStyle(new SpanStyle(secondaryColor, 0L, null, null, null, FontFamilies.monospace, null, 0L, null, null, null, primaryColor, null, null, 63454));
                // The finally block pops the style even if an append throws, keeping the builder's
                // style stack balanced.
                try {
                    String str2 = ((InlineCodeNode) node).text;
                    str2.getClass();
                    sb.append(str2);
                } finally {
                    annotatedBuilder.pop(i);
                }
            } else if (node instanceof EmphasisNode) {
                // Children are appended while the span is pushed, so nested styles stack; emphasis
                // inside strong text gets both spans.
                int i2 = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, null, new FontSpec(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                try {
                    appendText(annotatedBuilder, node.firstChild, primaryColor, secondaryColor, tertiaryColor);
                } finally {
                    annotatedBuilder.pop(i2);
                }
            } else if (node instanceof StrongEmphasisNode) {
                // Strong emphasis uses FontWeight.semiBold, not a bold weight.
                int i3 = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, FontWeight.semiBold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                try {
                    appendText(annotatedBuilder, node.firstChild, primaryColor, secondaryColor, tertiaryColor);
                } finally {
                    annotatedBuilder.pop(i3);
                }
            } else if (node instanceof StrikethroughNode) {
                int i4 = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.lineThrough, null, 61439));
                try {
                    appendText(annotatedBuilder, node.firstChild, primaryColor, secondaryColor, tertiaryColor);
                } finally {
                    annotatedBuilder.pop(i4);
                }
            } else if (node instanceof LinkNode) {
                // Underlined text takes the tertiary color.
                int i5 = annotatedBuilder.pushStyle(new SpanStyle(tertiaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 61438));
                try {
                    appendText(annotatedBuilder, node.firstChild, primaryColor, secondaryColor, tertiaryColor);
                } finally {
                    annotatedBuilder.pop(i5);
                }
            } else if (node instanceof ImageNode) {
                // The image shows its alt text gathered by extractText; a blank alt text becomes
                // the literal word "image".
                String text = extractText(((ImageNode) node).firstChild);
                if (!StringUtils.isBlank(text)) {
                    sb.append(text);
                } else {
                    sb.append("image");
                }
            } else if (node instanceof HtmlInlineNode) {
                HtmlInlineNode htmlInlineNode = (HtmlInlineNode) node;
                String str3 = htmlInlineNode.literal;
                // Inline HTML contributes only its literal; its child text is not appended. A null
                // or blank literal adds nothing.
                if (str3 != null && !StringUtils.isBlank(str3)) {
                    String str4 = htmlInlineNode.literal;
                    str4.getClass();
                    sb.append(str4);
                }
            } else {
                // Other inline containers add their children's text with no style of their own.
                appendText(annotatedBuilder, node.firstChild, primaryColor, secondaryColor, tertiaryColor);
            }
            node = node.nextSibling;
        }
    }

    /**
     * Builds styled text from the chain starting at markdownNode, using only the context's three
     * colors. baseStyle is applied later by the composable that draws the text.
     */
    public static final AnnotatedText toAnnotatedString(MarkdownNode markdownNode, RenderContext renderContext) {
        AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
        appendText(annotatedBuilder, markdownNode, renderContext.primaryColor, renderContext.secondaryColor, renderContext.tertiaryColor);
        return annotatedBuilder.build();
    }

    /**
     * Returns the plain text of a sibling chain: TextNode adds its text, both break kinds add
     * '\n', and every other node adds its children's text recursively. For example, emphasis
     * around "hi" yields just "hi".
     */
    public static final String extractText(MarkdownNode markdownNode) {
        StringBuilder sb = new StringBuilder();
        while (markdownNode != null) {
            if (markdownNode instanceof TextNode) {
                sb.append(((TextNode) markdownNode).text);
            } else if (!(markdownNode instanceof LineBreakNode) && !(markdownNode instanceof SoftLineBreakNode)) {
                sb.append(extractText(markdownNode.firstChild));
            } else {
                sb.append('\n');
            }
            markdownNode = markdownNode.nextSibling;
        }
        return sb.toString();
    }

    /**
     * Only TableCellNode children become cells, each converted to styled text. header marks the row
     * as a header row.
     */
    public static final TableRow toTableRow(TableRowNode tableRowNode, boolean header, RenderContext renderContext) {
        ArrayList arrayList = new ArrayList();
        MarkdownNode firstChild = tableRowNode.firstChild;
        while (firstChild != null) {
            // Non-cell children are skipped, so the returned cell count, which renderTable uses
            // for its column count, counts only TableCellNode children.
            if (firstChild instanceof TableCellNode) {
                arrayList.add(toAnnotatedString(((TableCellNode) firstChild).firstChild, renderContext));
            }
            firstChild = firstChild.nextSibling;
        }
        return new TableRow(arrayList, header);
    }
}
