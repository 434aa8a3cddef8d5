/*
 * Runs one small job chosen by the integer id given at construction, casting target and argument
 * to what that job needs. The jobs are: handing off and clearing text state, clearing an update
 * error and publishing a version, piping one socket into another, or reporting text-to-speech
 * voices. Any throwable, including checked socket exceptions, leaves call() unwrapped.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class TaskDispatcher implements MainAction {
    /**
     * Selects the case in call(); an id with no case makes call() throw IllegalStateException
     * naming the id.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        try {
            switch (this.id) {
                case 11: {
                    Callback callback = (Callback) this.target;
                    MutableState state = (MutableState) this.argument;
                    String text = (String) state.getValue();
                    // The state is emptied before the callback runs, so the callback already sees
                    // an empty state while it handles the text.
                    state.setValue("");
                    callback.accept(text);
                    return Unit.INSTANCE;
                }
                case 21: {
                    UpdateInfo updateInfo = (UpdateInfo) this.target;
                    MutableState versionState = (MutableState) this.argument;
                    MutableStateCell status = UpdateManager.statusState;
                    // Only an error status is reset to NONE; any other status is left as it is.
                    if (status.getValue() instanceof ErrorStatus) {
                        status.set(null, UpdateStatus.NONE);
                    }
                    versionState.setValue(updateInfo.version);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Socket source = (Socket) this.target;
                    Socket destination = (Socket) this.argument;
                    InputStream inputStream = source.getInputStream();
                    // getClass() throws NullPointerException on a null stream, so a missing stream
                    // fails before any copying starts.
                    inputStream.getClass();
                    OutputStream outputStream = destination.getOutputStream();
                    outputStream.getClass();
                    byte[] buffer = new byte[16384];
                    // Pipes one socket's input into the other socket's output until end of stream or failure.
                    try {
                        while (true) {
                            int read = inputStream.read(buffer);
                            // A negative count means end of stream; each chunk is flushed at once,
                            // so data is not held back in the destination's buffer.
                            if (read < 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            outputStream.flush();
                        }
                    } catch (Exception e4) {
                    }
                    // Shutting down only the destination's output signals end of stream to its
                    // peer, whether the copy ended normally or by a read or write failure; a
                    // failed shutdown is ignored.
                    try {
                        destination.shutdownOutput();
                    } catch (Throwable th4) {
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    TtsCallback ttsCallback = (TtsCallback) this.target;
                    TtsHolder ttsHolder = (TtsHolder) this.argument;
                    Object voices;
                    try {
                        TextToSpeech textToSpeech = ttsHolder.engine;
                        voices = textToSpeech != null ? textToSpeech.getVoices() : null;
                    } catch (Throwable th5) {
                        voices = new FailureResult(th5);
                    }
                    // A null engine and a failed getVoices() both end up as null here and are then
                    // treated as an empty set, so the callback always receives a list.
                    Set set = (Set) (!(voices instanceof FailureResult) ? voices : null);
                    ttsCallback.invoke(ListUtils2.map((Iterable) (set == null ? EmptySet.INSTANCE : set), new IndexMapper(19)));
                    return Unit.INSTANCE;
                }
                // The other ids serve other jobs and wait in src/pending/java/unnamed/TaskDispatcher.java;
                // the library ones are in src/unused/java/unnamed/TaskDispatcher.java.
                default:
                    throw new IllegalStateException("TaskDispatcher id " + this.id);
            }
        } catch (Throwable thrown) {
            // This lets socket IOExceptions escape call() without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erasure leaves the cast
        // unchecked, so the original throwable propagates as it is; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
