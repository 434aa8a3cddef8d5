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

/**
 * The cases of the merged TaskDispatcher that wait for their jobs (id 11, the chat send box, is in
 * src/main/java/unnamed/TaskDispatcher.java).
 */
public final class TaskDispatcher implements MainAction {
    @Override
    public final Object call() {
            switch (this.id) {
                case 0:
                    ((Observer) this.target).onChange((Change) this.argument);
                    return Unit.INSTANCE;
                case 1: {
                    Holder holder = (Holder) this.target;
                    // The argument is called on each invocation, and its result replaces whatever
                    // the holder held before.
                    holder.value = ((MainAction) this.argument).call();
                    return Unit.INSTANCE;
                }
                case 2:
                    ((Sink) this.target).accept(this.argument);
                    return Unit.INSTANCE;
                case 3:
                    ((Binder) this.target).provider = (MainAction) this.argument;
                    return Unit.INSTANCE;
                case 4: {
                    Layout layout = (Layout) this.target;
                    MeasureScope measureScope = (MeasureScope) this.argument;
                    layout.result = layout.strategy.measure(measureScope.source.getSize(), measureScope.getLayoutDirection(), measureScope);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Bounds bounds = (Bounds) this.target;
                    MutableState mutableState = (MutableState) this.argument;
                    // The state is written only when start or end differs, so an equal value
                    // causes no write.
                    if (!TimeUtils.equalsValue(bounds.start, ((Bounds) mutableState.getValue()).start) || !Equality.areEqual(bounds.end, ((Bounds) mutableState.getValue()).end)) {
                        mutableState.setValue(bounds);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Chain chain = (Chain) this.target;
                    TextContent obj = (TextContent) this.argument;
                    // With a null chain the argument is returned unchanged.
                    if (chain != null) {
                        HandlerList handlerList = chain.handlers;
                        boolean empty = handlerList.isEmpty();
                        TextContent obj2 = chain.current;
                        if (!empty) {
                            // Each handler acts on one Applier seeded with the chain's current
                            // content. Handlers run in list order, so later ones see earlier
                            // changes.
                            Applier applier = new Applier(obj2);
                            int size = handlerList.size();
                            for (int i2 = 0; i2 < size; i2++) {
                                ((Callback) handlerList.get(i2)).accept(applier);
                            }
                            obj2 = applier.result;
                        }
                        // The chain keeps whatever the handlers produced, even null. A null result
                        // falls back to returning the argument.
                        chain.current = obj2;
                        if (obj2 != null) {
                            obj = obj2;
                        }
                    }
                    return obj;
                }
                // Ids 7-9, 14, 18-20, 24, 26 and 27 are library code no job reaches:
                // src/unused/java/unnamed/TaskDispatcher.java.
                case 10: {
                    NodeViewModel nodeViewModel = (NodeViewModel) this.target;
                    String str = (String) ((AtomicReference) this.argument).get();
                    String allowedUrl = nodeViewModel.ensureSession().gateway.getKnownPreviewAllowedUrls();
                    List knownPreviewAllowedUrls;
                    if (allowedUrl != null) {
                        knownPreviewAllowedUrls = Lists.listOf(allowedUrl);
                    } else {
                        knownPreviewAllowedUrls = EmptyList.INSTANCE;
                    }
                    // A null reference is treated like an empty string, and empty input is never
                    // allowed.
                    String trimmed = str != null ? StringUtils.trim(str).toString() : null;
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    // The bundled scaffold page is always allowed; other non-file URLs must match an allowed URL.
                    boolean allowed = false;
                    if (trimmed.length() != 0) {
                        // Only this exact string gets the scaffold exemption. Any other file: URL
                        // is refused below.
                        if (!trimmed.equals("file:///android_asset/CanvasScaffold/scaffold.html")) {
                            URI uri = null;
                            try {
                                // An unparseable URL leaves uri null and is refused.
                                uri = new URI(trimmed);
                            } catch (Throwable th) {
                            }
                            if (uri != null && !IntParser.sameString(uri.getScheme(), "file")) {
                                URI uriNormalize = UriUtils.normalize(uri);
                                // With no known allowed URL, every non-scaffold URL is refused.
                                if (uriNormalize != null && !knownPreviewAllowedUrls.isEmpty()) {
                                    Iterator it = knownPreviewAllowedUrls.iterator();
                                    while (it.hasNext()) {
                                        String next = (String) it.next();
                                        URI candidate = null;
                                        try {
                                            // An allowed entry that fails to parse or normalize is
                                            // skipped rather than failing the whole check.
                                            candidate = new URI(next);
                                        } catch (Throwable th2) {
                                        }
                                        URI uriNormalize2 = candidate != null ? UriUtils.normalize(candidate) : null;
                                        // A match needs exact equality of the two normalized URIs.
                                        // There is no prefix or host-only match.
                                        if (uriNormalize2 != null && uriNormalize.equals(uriNormalize2)) {
                                            allowed = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            allowed = true;
                        }
                    }
                    return allowed;
                }
                case 12:
                    ((Callback) this.target).accept(((StringEvent) this.argument).value);
                    return Unit.INSTANCE;
                case 13:
                    ((Callback) this.target).accept(((ResultEvent) this.argument).value);
                    return Unit.INSTANCE;
                case 15: {
                    // The request is produced afresh on every call, then the calculated position
                    // is packed into a long.
                    long packedValue = Emitter.pack(((PositionProvider) this.target).calculate((Request) ((MainAction) this.argument).call()));
                    return new LongResult(packedValue);
                }
                case 16: {
                    ListenerHolder listenerHolder = (ListenerHolder) this.target;
                    Listener listener = (Listener) this.argument;
                    listenerHolder.listeners.add(listener);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Holder holder2 = (Holder) this.target;
                    holder2.value = Mapper.apply((Source) this.argument, Defaults.OPTIONS);
                    return Unit.INSTANCE;
                }
                case 21: {
                    UpdateInfo updateInfo = (UpdateInfo) this.target;
                    MutableState mutableState2 = (MutableState) this.argument;
                    UpdateManager updateManager = UpdateManager.INSTANCE;
                    MutableStateCell mutableStateCell = UpdateManager.statusState;
                    // Only an error status is reset to NONE. Any other status is left as it is
                    // before the version is stored.
                    if (mutableStateCell.getValue() instanceof ErrorStatus) {
                        mutableStateCell.set(null, UpdateStatus.NONE);
                    }
                    mutableState2.setValue(updateInfo.version);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Socket socket = (Socket) this.target;
                    Socket socket2 = (Socket) this.argument;
                    InputStream inputStream = socket.getInputStream();
                    inputStream.getClass();
                    OutputStream outputStream = socket2.getOutputStream();
                    outputStream.getClass();
                    // Data moves in chunks of up to 16384 bytes, and each chunk is flushed right
                    // away so the peer sees it without delay.
                    byte[] bArr = new byte[16384];
                    // Pipes one socket's input into the other socket's output until end of stream or failure.
                    try {
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read < 0) {
                                break;
                            }
                            outputStream.write(bArr, 0, read);
                            outputStream.flush();
                        }
                    } catch (Exception e4) {
                    }
                    try {
                        // Only the output side of the destination is shut down, which signals end
                        // of stream to its peer. Neither socket is closed here.
                        socket2.shutdownOutput();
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
                        // A null engine or a failing getVoices both yield an empty list rather
                        // than an exception.
                        voices = textToSpeech != null ? textToSpeech.getVoices() : null;
                    } catch (Throwable th5) {
                        voices = new FailureResult(th5);
                    }
                    Set set = (Set) (!(voices instanceof FailureResult) ? voices : null);
                    ttsCallback.invoke(ListUtils2.map((Iterable) (set == null ? EmptySet.INSTANCE : set), new IndexMapper(19)));
                    return Unit.INSTANCE;
                }
                case 25: {
                    Parent parent = (Parent) this.target;
                    Factory factory = (Factory) this.argument;
                    EmptyMap emptyMap = EmptyMap.INSTANCE;
                    return new ScopedBinding(parent, emptyMap, factory);
                }
                case 28: {
                    PendingCounter pendingCounter = (PendingCounter) this.target;
                    Completion completion = (Completion) this.argument;
                    // Completion fires only if the count is zero at this moment. Otherwise nothing
                    // happens here.
                    if (((Counter) pendingCounter.count).get() == 0) {
                        completion.complete();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Holder holder5 = (Holder) this.target;
                    ObserverRegistry observerRegistry = (ObserverRegistry) this.argument;
                    RegisteredObserver observer = (RegisteredObserver) holder5.value;
                    // Clearing always happens, so running this again with an empty holder does
                    // nothing.
                    if (observer != null) {
                        observerRegistry.remove(observer);
                    }
                    holder5.value = null;
                    return Unit.INSTANCE;
                }
            }
    }
}
