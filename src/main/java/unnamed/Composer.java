/*
 * Adapts a Compose runtime composer for the Java and Kotlin code in this program, forwarding each
 * Composer member to real. Most calls that open, close or skip groups, read slots or provide
 * locals are followed by sync. sync copies the inserting flag and the composite key hash into
 * public fields, so callers can read those fields instead of making a call. Getters,
 * source-information markers, reuse toggles and apply are forwarded without a sync. The extra
 * final methods only map other names onto the forwarded members.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer the Java code composes with: it hands every Composer member to the composer it
 * wraps and carries the names the files give those members. The fields inserting/S and the key
 * hashes are brought up to date after every call. UiComposer, ComposerHost and jm1 extend it with
 * the names their files use; jm1 is the one that is made.
 */
public abstract class Composer implements androidx.compose.runtime.Composer {
    /**
     * The wrapped composer holds all composition state; this class keeps only the copies that sync
     * writes.
     */
    public final androidx.compose.runtime.Composer real;
    /**
     * These fields are read directly by callers and are only as current as the last sync.
     */
    public boolean inserting;
    public boolean S;
    public long T;
    public long compoundKeyHash;
    public long keyHash;
    public long compoundKey;

    /**
     * Syncing in the constructor makes the fields valid before the first forwarded call.
     */
    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /**
     * inserting and S always hold the same flag. T, compoundKeyHash, keyHash and compoundKey
     * always hold the same 64-bit composite key hash, read at this moment.
     */
    final void sync() {
        boolean inserting = real.getInserting();
        long hash = real.getCompositeKeyHashCode();
        this.inserting = inserting;
        this.S = inserting;
        this.T = hash;
        this.compoundKeyHash = hash;
        this.keyHash = hash;
        this.compoundKey = hash;
    }

    // The names MarkdownRendererKt and ScreenContentLambda give the members.

    public final boolean shouldExecute(int skipBit, boolean parametersChanged) {
        // Uses the same flag and bit as Composer.shouldExecute, only in the opposite argument
        // order: shouldExecute(1, true) is forwarded as shouldExecute(true, 1).
        return shouldExecute(parametersChanged, skipBit);
    }

    public final boolean shouldRun(int skipBit, boolean parametersChanged) {
        return shouldExecute(parametersChanged, skipBit);
    }

    public final void skipGroup() {
        skipToGroupEnd();
    }

    public final void applyNode(Function0 factory) {
        createNode(factory);
    }

    /**
     * Despite its name, this overload takes no factory; like reuseNode, it calls useNode.
     */
    public final void createNode() {
        useNode();
    }

    public final void reuseNode() {
        useNode();
    }

    /** Ends a node (true) or a group (false). */
    public final void endGroup(boolean node) {
        // true closes a node with endNode. false closes the group as a replace group, so it must
        // have been opened with startReplaceGroup for the groups to stay balanced.
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public final void endNode(boolean node) {
        endGroup(node);
    }

    @Override
    public final jm1 startRestartGroup(int key) {
        // Returns this composer cast to jm1, so the call succeeds only on a jm1 instance.
        real.startRestartGroup(key);
        sync();
        return (jm1) this;
    }

    /** The restart scope, as a holder whose block (or d) the real scope runs when it recomposes. */
    @Override
    public final zo3 endRestartGroup() {
        // A null scope means the group needs no restart, and the caller gets null as well.
        // Otherwise, the holder's run is registered as the block that the runtime calls with its
        // composer and flags when it recomposes this group.
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        zo3 holder = new zo3();
        scope.updateScope(holder::run);
        return holder;
    }

    // Composer, handed on.

    @Override
    public final Applier<?> getApplier() {
        // The members below forward each Composer call to real. Those that move the composer or
        // change its state sync after the call and before returning.
        return real.getApplier();
    }

    @Override
    public final boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public final boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public final boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public final RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public final Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public final int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public final long getCompositeKeyHashCode() {
        return real.getCompositeKeyHashCode();
    }

    @Override
    public final void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
        sync();
    }

    @Override
    public final void endReplaceableGroup() {
        real.endReplaceableGroup();
        sync();
    }

    @Override
    public final void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    @Override
    public final void endReplaceGroup() {
        real.endReplaceGroup();
        sync();
    }

    @Override
    public final void startMovableGroup(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    @Override
    public final void endMovableGroup() {
        real.endMovableGroup();
        sync();
    }

    @Override
    public final void startDefaults() {
        real.startDefaults();
        sync();
    }

    @Override
    public final void endDefaults() {
        real.endDefaults();
        sync();
    }

    @Override
    public final void insertMovableContent(MovableContent<?> value, Object parameter) {
        real.insertMovableContent(value, parameter);
        sync();
    }

    @Override
    public final void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) {
        real.insertMovableContentReferences(references);
        sync();
    }

    /**
     * Source-information calls only record tooling data and do not move the composer, so no sync
     * follows them.
     */
    @Override
    public final void sourceInformation(String sourceInformation) {
        real.sourceInformation(sourceInformation);
    }

    @Override
    public final void sourceInformationMarkerStart(int key, String sourceInformation) {
        real.sourceInformationMarkerStart(key, sourceInformation);
    }

    @Override
    public final void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public final void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    @Override
    public final void deactivateToEndGroup(boolean changed) {
        real.deactivateToEndGroup(changed);
        sync();
    }

    @Override
    public final void skipCurrentGroup() {
        real.skipCurrentGroup();
        sync();
    }

    @Override
    public final void startNode() {
        real.startNode();
        sync();
    }

    @Override
    public final void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    @Override
    public final <T> void createNode(Function0<? extends T> factory) {
        // The factory is passed on as given; real decides when it runs.
        real.createNode(factory);
        sync();
    }

    @Override
    public final void useNode() {
        real.useNode();
        sync();
    }

    @Override
    public final void endNode() {
        real.endNode();
        sync();
    }

    @Override
    public final void startReusableGroup(int key, Object dataKey) {
        real.startReusableGroup(key, dataKey);
        sync();
    }

    @Override
    public final void endReusableGroup() {
        real.endReusableGroup();
        sync();
    }

    @Override
    public final void disableReusing() {
        real.disableReusing();
    }

    @Override
    public final void enableReusing() {
        real.enableReusing();
    }

    @Override
    public final int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public final void endToMarker(int marker) {
        // Closes every group down to a marker taken from getCurrentMarker, so the fields are
        // synced afterward.
        real.endToMarker(marker);
        sync();
    }

    /**
     * apply records block with value as a change for the applier to make later, so nothing moves
     * now and no sync follows.
     */
    @Override
    public final <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        real.apply(value, block);
    }

    @Override
    public final Object joinKey(Object left, Object right) {
        return real.joinKey(left, right);
    }

    @Override
    public final Object rememberedValue() {
        // Reading a remembered value reads the next slot, so the fields are synced before the
        // value is returned.
        Object value = real.rememberedValue();
        sync();
        return value;
    }

    @Override
    public final void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
        sync();
    }

    @Override
    public final boolean changed(Object value) {
        // Each changed overload compares against the next slot and stores the new value there, so
        // each one syncs before returning its result.
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(boolean value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(char value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(byte value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(short value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(int value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(float value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(long value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changed(double value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    @Override
    public final boolean changedInstance(Object value) {
        // changedInstance compares by identity rather than equals, and otherwise works like
        // changed.
        boolean changed = real.changedInstance(value);
        sync();
        return changed;
    }

    @Override
    public final void recordUsed(RecomposeScope scope) {
        real.recordUsed(scope);
    }

    @Override
    public final boolean shouldExecute(boolean parametersChanged, int flags) {
        // The result is returned after the sync, so a caller that branches on it sees fields from
        // the same point in the composition.
        boolean execute = real.shouldExecute(parametersChanged, flags);
        sync();
        return execute;
    }

    @Override
    public final void recordSideEffect(Function0<Unit> effect) {
        real.recordSideEffect(effect);
    }

    @Override
    public final CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public final <T> T consume(CompositionLocal<T> key) {
        T value = real.consume(key);
        sync();
        return value;
    }

    @Override
    public final void startProviders(ProvidedValue<?>[] values) {
        // Providers open and close their own groups, so both the start and the end are synced.
        real.startProviders(values);
        sync();
    }

    @Override
    public final void endProviders() {
        real.endProviders();
        sync();
    }

    @Override
    public final void startProvider(ProvidedValue<?> value) {
        real.startProvider(value);
        sync();
    }

    @Override
    public final void endProvider() {
        real.endProvider();
        sync();
    }

    @Override
    public final CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public final void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public final CompositionContext buildContext() {
        // Building a context touches the composer's slots, so the fields are synced before the
        // context is returned.
        CompositionContext context = real.buildContext();
        sync();
        return context;
    }

    @Override
    public final CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public final ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public final void disableSourceInformation() {
        real.disableSourceInformation();
    }

    /** The composition locals, under the name MarkdownRendererKt calls. */
    public final LocalScope currentLocalScope() {
        // Wraps the current composition-local map as a LocalScope through Wrap.of.
        return Wrap.of(LocalScope.class, getCurrentCompositionLocalMap());
    }
}
