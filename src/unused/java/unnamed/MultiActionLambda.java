package unnamed;

import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * The library cases moved out of the pending MultiActionLambda; no job reaches them: 0 (compose
 * foundation interaction node activation), 9 (CameraX camera-pipe request queue pruning), 14
 * (compose foundation scroll into view) and the default (compose foundation hardware key input);
 * also 1 (deferred action dispatch), 5 (error sink), 6 and 7 (state
 * reduction) and 15 (listener registration).
 */
public final class MultiActionLambda extends MethodReference implements Callback {
    @Override
    public final Object invoke(Object arg) {
        switch (id) {
            // Activation is forwarded directly. Deactivation first emits an event for every
            // tracked interaction, then clears the tracking.
            case 0: {
                boolean active = (Boolean) arg;
                InteractionNode node = (InteractionNode) target;
                InteractionSet interactions = node.activeInteractions;
                if (active) {
                    node.onActivated();
                } else {
                    // Events go out only when an interaction source exists, but the set is cleared
                    // and the current interaction is reset either way.
                    if (node.interactionSource != null) {
                        Object[] elements = interactions.elements;
                        long[] metadata = interactions.metadata;
                        // Each metadata word holds eight control bytes, one per slot. With fewer
                        // than two words nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // groups whose slots are all empty or deleted are skipped
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Groups before the last scan 8 slots, and the last group
                                    // scans 7: for group == lastGroup, ~0 >>> 31 is 1, so 8 - 1 =
                                    // 7.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A control byte below 128 marks an occupied slot. Its
                                        // element sits at group * 8 + slot, for example group 2
                                        // slot 3 is index 19.
                                        if ((word & 0xffL) < 128L) {
                                            InteractionEvent interaction = (InteractionEvent) elements[(group << 3) + slot];
                                            Coroutines.launch(node.coroutineScope(), null, null, new InteractionEmitBlock(node, interaction, null, 0), 3);
                                        }
                                        // Shifts the next slot's control byte into the low 8 bits.
                                        word >>= 8;
                                    }
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the walk after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The current interaction is emitted with mode 1, while the set members
                        // above use mode 0.
                        InteractionEvent current = node.currentInteraction;
                        if (current != null) {
                            Coroutines.launch(node.coroutineScope(), null, null, new InteractionEmitBlock(node, current, null, 1), 3);
                        }
                    }
                    // Clearing happens only after every launch has captured its own interaction
                    // reference, so no emit reads an emptied set.
                    interactions.clear();
                    node.currentInteraction = null;
                    node.onDeactivated();
                }
                return unit;
            }
            // Reorders the queue in place. Priority requests go to the front, work before the last
            // barrier is folded into it, and superseded requests are removed.
            case 9: {
                List requests = (List) arg;
                requests.getClass();
                ((RequestQueue) target).getClass();
                ArrayList priority = new ArrayList<>();
                Iterator iterator = requests.iterator();
                while (iterator.hasNext()) {
                    Object request = iterator.next();
                    if (request instanceof PriorityRequest) {
                        priority.add(request);
                    }
                }
                // removeAll drops every element equal to a collected priority request, so equal
                // non-priority entries go as well.
                requests.removeAll(priority);
                // priority requests move to the front, keeping their order
                List reversed;
                // Reversing, then inserting each at index 0, restores the original order. For
                // example, [A, B, C] is reversed to [C, B, A] and ends as A, B, C at the front.
                if (priority.size() <= 1) {
                    reversed = CollectionUtils.toList(priority);
                } else {
                    reversed = CollectionUtils.toMutableList(priority);
                    Collections.reverse(reversed);
                }
                for (QueuedRequest request : (List<QueuedRequest>) reversed) {
                    requests.add(0, request);
                }
                // Scans from the end for the last barrier. After previous(), nextIndex() is that
                // barrier's index, and -1 means there is none. An index of 0 leaves nothing to
                // fold.
                ListIterator backwards = requests.listIterator(requests.size());
                int barrierIndex;
                while (true) {
                    if (!backwards.hasPrevious()) {
                        barrierIndex = -1;
                        break;
                    }
                    if (backwards.previous() instanceof BarrierRequest) {
                        barrierIndex = backwards.nextIndex();
                        break;
                    }
                }
                // everything before the last barrier is dropped and its callbacks are handed to the barrier
                if (barrierIndex > 0) {
                    Object last = requests.get(barrierIndex);
                    last.getClass();
                    BarrierRequest barrier = (BarrierRequest) last;
                    // Each removal at 0 shifts the barrier left. For example, [K, G, B] gives
                    // barrierIndex 2, and after two removals B is first.
                    for (int i = 0; i < barrierIndex; i++) {
                        QueuedRequest removed = (QueuedRequest) requests.remove(0);
                        ResultCallback callback;
                        if (removed instanceof KeyedRequest) {
                            callback = ((KeyedRequest) removed).callback;
                        } else if (removed instanceof BarrierRequest) {
                            callback = ((BarrierRequest) removed).callback;
                        } else {
                            callback = null;
                        }
                        if (callback != null) {
                            barrier.callback.dispatch(new RequestCallbackAdapter(28, callback));
                        }
                        if (removed instanceof GroupRequest) {
                            ((GroupRequest) removed).handle.complete(null);
                        }
                    }
                }
                // Indexes are recorded against the unchanged list, because the forward search
                // below reads by position and removing now would shift it.
                Set prunedIndexes = new LinkedHashSet<>();
                Iterator pending = requests.iterator();
                int index = 0;
                while (pending.hasNext()) {
                    // The search for a successor starts just after the current request.
                    int next = index + 1;
                    QueuedRequest request = (QueuedRequest) pending.next();
                    Integer supersededAt;
                    search: {
                        if (request instanceof GroupRequest) {
                            GroupRequest group = (GroupRequest) request;
                            String key = group.handle.key;
                            // A group covers its own key plus its extra keys. A later keyed
                            // request whose key is in that set supersedes it.
                            Set keys = CollectionUtils.toSet(CollectionUtils.plus(group.extraKeys, new RequestKey(key)));
                            int size = requests.size();
                            for (int j = next; j < size; j++) {
                                QueuedRequest later = (QueuedRequest) requests.get(j);
                                boolean supersedes;
                                if (later instanceof KeyedRequest) {
                                    String laterKey = ((KeyedRequest) later).key;
                                    supersedes = keys.contains(new RequestKey(laterKey));
                                } else if (later instanceof GroupRequest) {
                                    GroupRequest laterGroup = (GroupRequest) later;
                                    String laterKey = laterGroup.handle.key;
                                    Set laterKeys = CollectionUtils.toSet(CollectionUtils.plus(laterGroup.extraKeys, new RequestKey(laterKey)));
                                    if (Equality.areEqual(key, laterKey) || !keys.equals(laterKeys)) {
                                        supersedes = true;
                                    } else {
                                        supersedes = false;
                                    }
                                } else {
                                    supersedes = false;
                                }
                                if (supersedes) {
                                    supersededAt = j;
                                    break search;
                                }
                            }
                        } else if (request instanceof KeyedRequest) {
                            // A keyed request is superseded by any later keyed request with an
                            // equal key. Other request types are never pruned.
                            int size = requests.size();
                            for (int j = next; j < size; j++) {
                                QueuedRequest later = (QueuedRequest) requests.get(j);
                                if (later instanceof KeyedRequest && Equality.areEqual(((KeyedRequest) later).key, ((KeyedRequest) request).key)) {
                                    supersededAt = j;
                                    break search;
                                }
                            }
                        }
                        // Reached when the loop finds no successor.
                        supersededAt = null;
                    }
                    if (supersededAt != null) {
                        QueuedRequest successor = (QueuedRequest) requests.get(supersededAt);
                        Log.d("CXCP", request + " is pruned by " + successor);
                        prunedIndexes.add(index);
                        // A pruned keyed request is handed to its keyed successor's callback.
                        if (request instanceof KeyedRequest && successor instanceof KeyedRequest) {
                            ((KeyedRequest) successor).callback.dispatch(new RequestCallbackAdapter(29, (KeyedRequest) request));
                        }
                    }
                    index = next;
                }
                ArrayList pruned = new ArrayList<>();
                // Ascending order matters. Each earlier removal shifts later positions by one, so
                // {1, 3} removes index 1, then index 3 - 1 = 2.
                for (Number position : (List<Number>) CollectionUtils.sorted(prunedIndexes)) {
                    pruned.add(requests.remove(position.intValue() - pruned.size()));
                }
                // Pruned groups have their handles completed with null, as with groups folded into
                // a barrier.
                int size = pruned.size();
                int k = 0;
                while (k < size) {
                    Object item = pruned.get(k);
                    k++;
                    QueuedRequest request = (QueuedRequest) item;
                    if (request instanceof GroupRequest) {
                        ((GroupRequest) request).handle.complete(null);
                    }
                }
                return unit;
            }
            case 1: {
                List actions = (List) arg;
                actions.getClass();
                ActionDispatcher dispatcher = (ActionDispatcher) target;
                dispatcher.getClass();
                // Immediate actions run synchronously in list order. Action types other than
                // immediate and deferred are ignored.
                for (DispatchAction action : (List<DispatchAction>) actions) {
                    if (action instanceof ImmediateAction) {
                        dispatcher.handle(((ImmediateAction) action).payload);
                        continue;
                    }
                    if (action instanceof DeferredAction) {
                        TaskScope scope = dispatcher.scope;
                        DeferredActionBlock block = new DeferredActionBlock((DeferredAction) action, null, 12);
                        // UNDISPATCHED makes the deferred block start running on the caller's
                        // thread until its first suspension.
                        Coroutines.launch(scope, null, StartMode.UNDISPATCHED, block, 1);
                    }
                }
                return unit;
            }
            case 5: {
                Throwable error = (Throwable) arg;
                ((ErrorSink) target).onError(error);
                return unit;
            }
            case 6: {
                StateChange change = (StateChange) arg;
                change.getClass();
                return ViewState.reduce((ViewState) target, change);
            }
            // Same reduction as id 6.
            case 7: {
                StateChange change = (StateChange) arg;
                change.getClass();
                return ViewState.reduce((ViewState) target, change);
            }
            case 15: {
                Callback listener = (Callback) arg;
                ((ListenerRegistry) target).listeners.add(listener);
                return unit;
            }
            case 14: {
                long packed = ((PackedOffset) arg).packed;
                ScrollNode node = (ScrollNode) target;
                node.getClass();
                ScrollController controller = (ScrollController) LocalValues.current(node, ScrollLocals.CONTROLLER);
                // Without a scroll controller in the local values, the offset is ignored.
                if (controller != null) {
                    ScrollOffsetCallback callback = new ScrollOffsetCallback(node, packed);
                    Coroutines.launch(node.coroutineScope(), null, null, new ScrollLaunchBlock(node, packed, controller, callback, null), 3);
                }
                return unit;
            }
            // Any other id handles a hardware key. It returns whether the event was consumed.
            default: {
                KeyEvent keyEvent = ((KeyInput) arg).nativeEvent;
                TextInputSession session = (TextInputSession) target;
                SelectionCache selectionCache = session.selectionCache;
                boolean editable = session.editable;
                CommitTextCommand command;
                // Text is committed only for action 0 (key down) with a non-control character.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyTracker deadKeys = session.deadKeys;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key (combining accent)
                    if ((0x80000000 & unicodeChar) != 0) {
                        // Nothing is committed yet. The accent waits for the next key.
                        deadKeys.pendingAccent = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer accent = deadKeys.pendingAccent;
                        if (accent != null) {
                            deadKeys.pendingAccent = null;
                            // The accent is consumed even if it cannot combine. A result of 0
                            // means no combination, and the plain character is used.
                            int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int codePointValue = codePoint;
                        String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                        command = new CommitTextCommand(text, 1);
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }
                if (command != null) {
                    // A text-committing key on a read-only session is left unhandled and does not
                    // fall through to key mapping.
                    if (editable) {
                        session.sendCommands(ListUtils2.listOf(command));
                        selectionCache.cachedOffset = null;
                        handled = true;
                    }
                } else if (KeyEvents.type(keyEvent) == 2) {
                    KeyCommand keyCommand = session.keyMapping.map(keyEvent);
                    // Commands that edit text need an editable session. Navigation-only commands
                    // run regardless.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        BooleanHolder consumed = new BooleanHolder();
                        consumed.value = true;
                        KeyCommandAction action = new KeyCommandAction(keyCommand, session, consumed, 18);
                        EditorValue current;
                        EditBuffer buffer = new EditBuffer(current = session.value, session.transform, session.layoutHolder.current(), selectionCache);
                        action.invoke(buffer);
                        boolean selectionUnchanged = TextRanges.equal(buffer.selection, current.selection);
                        AnnotatedText text = buffer.text;
                        // onValueChange fires only when the text or the selection actually
                        // changed.
                        if (!selectionUnchanged || !Equality.areEqual(text, current.text)) {
                            session.onValueChange.invoke(EditorValue.copy(current, text, buffer.selection, 4));
                        }
                        CursorBlinker blinker = session.cursorBlinker;
                        if (blinker != null) {
                            blinker.restartRequested = true;
                        }
                        // The action may clear this flag, so the default result of true can still
                        // become false.
                        handled = consumed.value;
                    }
                }
                return handled;
            }
        }
    }
}
