/*
 * Connects an Android View to the input method for one edited value. Commands such as start, stop,
 * show keyboard and hide keyboard are pushed to commandBuffer and handled by a FlushTask posted on
 * a Choreographer-backed main-thread executor; pendingRestart records that task, so a burst of
 * commands schedules one flush. notifySelectionChanged keeps state and every live, weakly held
 * session in step and tells the InputMethodManager about the selection, the extracted text or a
 * restart. updateState stores layout data in stateBuffer under its lock.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputServiceAndroid implements TextInputHandler {
    public final View view;
    public final InputMethodHolder inputMethodHolder;
    public final MainThreadExecutor mainExecutor;
    public final LazyValue managerLazy;
    /**
     * Sessions are held through WeakReference entries; cleared ones are skipped, not removed.
     */
    public final ArrayList sessions;
    public Callback onEditAction;
    public Callback onImeAction;
    /**
     * The last edit value sent to the input method; notifySelectionChanged compares against it and
     * then replaces it.
     */
    public EditValue state;
    public boolean started;
    public Rect cursorRect;
    public ImeConfig imeOptions;
    public FlushTask pendingRestart;
    public final InputBuffer stateBuffer;
    public final CommandBuffer commandBuffer;

    public TextInputServiceAndroid(View view, ViewHooks hooks) {
        InputMethodHolder inputMethodHolder = new InputMethodHolder(view);
        Choreographer choreographer = Choreographer.getInstance();
        MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(0, choreographer);
        this.view = view;
        this.inputMethodHolder = inputMethodHolder;
        this.mainExecutor = mainThreadExecutor;
        this.onEditAction = InputDefaults.INITIAL_EDIT_ACTION;
        this.onImeAction = InputDefaults.INITIAL_IME_ACTION;
        this.state = new EditValue(4, TimeUtils.ZERO, "");
        this.imeOptions = ImeConfig.DEFAULT;
        this.sessions = new ArrayList();
        IndexedLambda initializer = new IndexedLambda(17, this);
        // managerLazy is built on first use from an initializer bound to this service.
        this.managerLazy = LazyFactory.create(LazyMode.NONE, initializer);
        this.stateBuffer = new InputBuffer(hooks, this.inputMethodHolder);
        // The command queue is backed by an initial array of 16 slots.
        this.commandBuffer = new CommandBuffer(new EditCommand[16]);
    }

    @Override
    public void updateState(EditValue oldValue, ImeSettings imeSettings, LayoutResult layoutResult, Listener listener, FloatRect cursorRect, FloatRect decorationRect) {
        InputBuffer inputBuffer = this.stateBuffer;
        // All six fields are replaced together under the buffer's lock; a flush runs right away
        // only when an update is already pending or the buffer is dirty.
        synchronized (inputBuffer.lock) {
            inputBuffer.value = oldValue;
            inputBuffer.options = imeSettings;
            inputBuffer.layout = layoutResult;
            inputBuffer.listener = listener;
            inputBuffer.cursor = cursorRect;
            inputBuffer.decoration = decorationRect;
            if (inputBuffer.pendingUpdate || inputBuffer.dirty) {
                inputBuffer.flush();
            }
        }
    }

    @Override
    public void startInput(EditValue oldValue, ImeConfig imeOptions, ConnectionHandler onEditAction, EditorHandler onImeAction) {
        // Starting stores the value, the options and both callbacks before StartInput is queued.
        this.started = true;
        this.state = oldValue;
        this.imeOptions = imeOptions;
        this.onEditAction = onEditAction;
        this.onImeAction = onImeAction;
        enqueueCommand(EditCommand.StartInput);
    }

    @Override
    public final void requestStartInput() {
        enqueueCommand(EditCommand.StartInput);
    }

    @Override
    public void notifySelectionChanged(EditValue oldValue, EditValue value) {
        // 1 when the selection range or composition of the stored state differs from the new
        // value, checked before state is replaced.
        int i = (!TimeUtils.rangeEquals(this.state.range, value.range) || !Equality.equal(this.state.composition, value.composition)) ? 1 : 0;
        this.state = value;
        int size = this.sessions.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Live sessions get the new value; cleared references are skipped.
            Session session = (Session) ((WeakReference) this.sessions.get(i2)).get();
            if (session != null) {
                session.state = value;
            }
        }
        InputBuffer inputBuffer = this.stateBuffer;
        // Pending layout data is dropped and the listener is set to the no-op sentinel.
        synchronized (inputBuffer.lock) {
            inputBuffer.value = null;
            inputBuffer.options = null;
            inputBuffer.layout = null;
            inputBuffer.listener = Sentinels.NOOP;
            inputBuffer.cursor = null;
            inputBuffer.decoration = null;
        }
        // Same value as before: only a changed selection or composition is reported, with -1 for
        // both composition ends when there is none.
        if (Equality.equal(oldValue, value)) {
            if (i != 0) {
                InputMethodHolder holder = this.inputMethodHolder;
                int f = TimeUtils.start(value.range);
                int e = TimeUtils.end(this.state.range);
                TimeUtils composition = this.state.composition;
                int f2 = composition != null ? TimeUtils.start(composition.packed) : -1;
                TimeUtils composition2 = this.state.composition;
                ((InputMethodManager) ((LazyValue) holder.managerLazy).getValue()).updateSelection((View) holder.view, f, e, f2, composition2 != null ? TimeUtils.end(composition2.packed) : -1);
                return;
            }
            return;
        }
        // A text change, or a composition change with an unchanged selection, restarts input; e.g.
        // text ab to abc restarts, while only moving the cursor falls through to the session loop.
        // A null oldValue also falls through.
        if (oldValue != null && (!Equality.equal(oldValue.text.content, value.text.content) || (TimeUtils.rangeEquals(oldValue.range, value.range) && !Equality.equal(oldValue.composition, value.composition)))) {
            InputMethodHolder holder2 = this.inputMethodHolder;
            ((InputMethodManager) ((LazyValue) holder2.managerLazy).getValue()).restartInput((View) holder2.view);
            return;
        }
        int size2 = this.sessions.size();
        for (int i3 = 0; i3 < size2; i3++) {
            Session session2 = (Session) ((WeakReference) this.sessions.get(i3)).get();
            if (session2 != null) {
                EditValue current = this.state;
                InputMethodHolder holder3 = this.inputMethodHolder;
                // Each active session gets the current value, then extracted text under its token
                // if it is extracting, then the selection and composition bounds.
                if (session2.active) {
                    session2.state = current;
                    if (session2.extracting) {
                        int token = session2.extractToken;
                        ExtractedText text = ExtractedTextFactory.from(current);
                        ((InputMethodManager) ((LazyValue) holder3.managerLazy).getValue()).updateExtractedText((View) holder3.view, token, text);
                    }
                    TimeUtils composition3 = current.composition;
                    long range = current.range;
                    int compositionStart = composition3 != null ? TimeUtils.start(composition3.packed) : -1;
                    TimeUtils composition4 = current.composition;
                    int compositionEnd = composition4 != null ? TimeUtils.end(composition4.packed) : -1;
                    int selectionStart = TimeUtils.start(range);
                    int selectionEnd = TimeUtils.end(range);
                    ((InputMethodManager) ((LazyValue) holder3.managerLazy).getValue()).updateSelection((View) holder3.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                }
            }
        }
    }

    @Override
    public final void showKeyboard() {
        enqueueCommand(EditCommand.ShowKeyboard);
    }

    @Override
    public final void hideKeyboard() {
        enqueueCommand(EditCommand.HideKeyboard);
    }

    @Override
    public void stopInput() {
        this.started = false;
        // Stopping swaps in the stopped callbacks and forgets the cursor rectangle before
        // StopInput is queued.
        this.onEditAction = InputDefaults.STOPPED_EDIT_ACTION;
        this.onImeAction = InputDefaults.STOPPED_IME_ACTION;
        this.cursorRect = null;
        enqueueCommand(EditCommand.StopInput);
    }

    @Override
    public void updateCursorRect(FloatRect rect) {
        // The float rectangle is rounded edge by edge into an integer Rect and kept in cursorRect.
        this.cursorRect = new Rect(FloatRounding.round(rect.left), FloatRounding.round(rect.top), FloatRounding.round(rect.right), FloatRounding.round(rect.bottom));
        // With no open session, the view itself is asked to bring a copy of the rectangle on
        // screen.
        if (this.sessions.isEmpty()) {
            Rect rect2 = this.cursorRect;
            if (rect2 != null) {
                this.view.requestRectangleOnScreen(new Rect(rect2));
            }
        }
    }

    public final void enqueueCommand(EditCommand editCommand) {
        this.commandBuffer.push(editCommand);
        // While pendingRestart is set, further commands only join the buffer and no new task is
        // posted.
        if (this.pendingRestart == null) {
            FlushTask flushTask = new FlushTask(5, this);
            this.mainExecutor.execute(flushTask);
            this.pendingRestart = flushTask;
        }
    }
}
