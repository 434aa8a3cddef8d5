package unnamed;

import android.content.Intent;
import android.util.Range;
import android.util.Size;
import android.view.ActionMode;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * The library cases moved out of the pending DispatchRunnable; no job reaches them. Kinds 1
 * (compose-ui floating action mode), 2, 3, 8 to 11, 13 to 16, 20 and the default (CameraX), 7
 * (datatransport), 12 (emoji2) and 17 (FCM), with the constructors of kinds 7, 8, 10 and 13; and
 * kinds 0, 4 to 6, 21 and 22 (library callbacks and fetches), with the constructor of kinds 4 and 5.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Builds job 8, which configures the wrapper's delegate with rangeSpec and reports the outcome
     * through completer.
     */
    public DispatchRunnable(ProcessorWrapper wrapper, DynamicRangeSpec rangeSpec, FutureCompleter completer) {
        this.kind = 8;
        Map map = Collections.EMPTY_MAP;
        this.first = wrapper;
        this.second = rangeSpec;
        this.third = completer;
    }

    /**
     * Builds job 7. The event is stored in third.
     */
    public DispatchRunnable(EventScheduler scheduler, TransportTarget target, ScheduleCallback callback, Event event) {
        this.kind = 7;
        this.first = scheduler;
        this.second = target;
        this.third = event;
    }

    public DispatchRunnable(ProcessorProxy proxy, DynamicRangeSpec rangeSpec, FutureCompleter completer) {
        this.kind = 10;
        Map map = Collections.EMPTY_MAP;
        this.first = proxy;
        this.second = rangeSpec;
        this.third = completer;
    }

    /**
     * kind is always 13, whatever ignoredKind holds. The cause goes in first and the message in
     * third.
     */
    public DispatchRunnable(EncoderCallback callback, int ignoredKind, String message, Throwable cause) {
        this.kind = 13;
        this.second = callback;
        this.third = message;
        this.first = cause;
    }

    /**
     * kind must be 4 or 5 to match the callback type that is passed.
     */
    public DispatchRunnable(RequestDispatcher dispatcher, RequestConverter converter, Request request, Object callback, int kind) {
        this.kind = kind;
        this.first = dispatcher;
        this.second = request;
        this.third = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                ActionModeHost host = (ActionModeHost) this.first;
                // Type 1 is ActionMode.TYPE_FLOATING.
                ActionMode startActionMode = host.view.startActionMode(new FloatingActionModeCallback((ActionModeListener) this.second), 1);
                Equality.areEqual(host.currentActionMode, startActionMode);
                ActionModeSession session = (ActionModeSession) this.third;
                // If the view declines to start an action mode, the session is closed. Otherwise
                // it stays open.
                if (startActionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 2:
                AudioSource audioSource = (AudioSource) this.first;
                Executor callbackExecutor = (Executor) this.second;
                StateCallback audioCallback = (StateCallback) this.third;
                // The callback can be replaced only in ordinal 0. Ordinals 1 and 2 fail, and any
                // later ordinal is silently ignored.
                int sourceState = StringBuilders.ordinalOf(audioSource.state);
                if (sourceState == 0) {
                    audioSource.callbackExecutor = callbackExecutor;
                    audioSource.callback = audioCallback;
                    return;
                } else if (sourceState == 1 || sourceState == 2) {
                    Failures.fail("The audio recording callback must be registered before the audio source is started.");
                    return;
                } else {
                    return;
                }
            case 3:
                AudioStreamOwner streamOwner = (AudioStreamOwner) this.first;
                AudioStreamCallback streamCallback = (AudioStreamCallback) this.second;
                CallbackExecutor streamExecutor = (CallbackExecutor) this.third;
                AudioStreamImpl stream = streamOwner.audioStream;
                // Swapping callbacks is refused while the stream is started and after it is
                // released.
                Checks.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
                stream.checkNotReleased();
                stream.callback = streamCallback;
                stream.callbackExecutor = streamExecutor;
                // The old registration is removed first, so the AudioRecord never holds the same
                // callback twice.
                RecordingCallback recordingCallback = stream.recordingCallback;
                if (recordingCallback != null) {
                    stream.audioRecord.unregisterAudioRecordingCallback(recordingCallback);
                }
                // A RecordingCallback is created only once per stream. Later calls re-register
                // that same object on the new executor.
                if (stream.recordingCallback == null) {
                    stream.recordingCallback = new RecordingCallback(stream);
                }
                stream.audioRecord.registerAudioRecordingCallback(streamExecutor, stream.recordingCallback);
                return;
            case 7:
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportTarget target = (TransportTarget) this.second;
                String backendName = target.backendName;
                Event event = (Event) this.third;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // An unregistered backend name only logs a warning and schedules nothing.
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend decorates the event before it is queued under
                        // scheduler.guard.
                        Event decorated = ((TransportBackend) backend).decorate(event);
                        scheduler.guard.runLocked(new DeferredTask(scheduler, target, decorated, 0));
                    }
                } catch (Exception schedulingError) {
                    logger.warning("Error scheduling event " + schedulingError.getMessage());
                }
                return;
            case 8:
                ProcessorWrapper wrapper = (ProcessorWrapper) this.first;
                DynamicRangeSpec rangeSpec = (DynamicRangeSpec) this.second;
                Map apmToTierMap = Collections.EMPTY_MAP;
                FutureCompleter completer = (FutureCompleter) this.third;
                // Success completes with null. A RuntimeException from configure fails the
                // completer instead of propagating.
                try {
                    wrapper.delegate.configure(rangeSpec);
                    completer.set(null);
                    return;
                } catch (RuntimeException failure) {
                    completer.setException(failure);
                    return;
                }
            case 9:
                ProcessorWrapper wrapper2 = (ProcessorWrapper) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // Runs the first runnable if the wrapper is released, otherwise the second.
                // Exactly one of the two runs.
                if (wrapper2.released) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 10:
                ProcessorProxy proxy = (ProcessorProxy) this.first;
                DynamicRangeSpec rangeSpec2 = (DynamicRangeSpec) this.second;
                Map apmToTierMap2 = Collections.EMPTY_MAP;
                FutureCompleter completer2 = (FutureCompleter) this.third;
                try {
                    proxy.delegate.configure(rangeSpec2);
                    completer2.set(null);
                    return;
                } catch (RuntimeException failure) {
                    completer2.setException(failure);
                    return;
                }
            case 11:
                ProcessorProxy proxy2 = (ProcessorProxy) this.first;
                Runnable runnable3 = (Runnable) this.second;
                Runnable runnable4 = (Runnable) this.third;
                if (proxy2.released) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 12:
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                SerialUtil serialUtil = (SerialUtil) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // A null config and any failure while starting the load are both reported to
                // serialUtil, and the pool is then shut down.
                try {
                    EmojiConfig config = EmojiConfigFactory.create(fontLoader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The loader's executor is set under its lock before load() is called.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    // On success the pool is not shut down here. It is handed to the
                    // LoaderCallback.
                    config.metadataLoader.load(new LoaderCallback(serialUtil, threadPoolExecutor));
                    return;
                } catch (Throwable loadError) {
                    serialUtil.onLoadFailed(loadError);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 13:
                // The constructor at 544 stores the cause in first and the message in third.
                EncoderCallback encoderCallback = (EncoderCallback) this.second;
                encoderCallback.onEncodeError(new EncodeException((String) this.third, (Throwable) this.first));
                return;
            case 14:
                VideoEncoder encoder = (VideoEncoder) this.first;
                ArrayList buffersToDequeue = (ArrayList) this.second;
                Runnable shutdownWhenStopped = (Runnable) this.third;
                // In state 8 the codec is neither stopped nor flushed. The shutdown callback and
                // the state handling below still run.
                if (encoder.state != 8) {
                    if (!buffersToDequeue.isEmpty()) {
                        Logs.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // A surface input whose input is not yet stopped is flushed, or stopped if
                    // stopInsteadOfFlush is set, but only when the device quirk is absent.
                    // codecReset then skips reset() below.
                    if ((encoder.input instanceof SurfaceInput) && !encoder.inputStopped
                            && Quirks.DEVICE.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (encoder.stopInsteadOfFlush) {
                            Logs.debug(encoder.tag, "mMediaCodec.stop()");
                            encoder.mediaCodec.stop();
                        } else {
                            Logs.debug(encoder.tag, "mMediaCodec.flush()");
                            encoder.mediaCodec.flush();
                        }
                        encoder.codecReset = true;
                    } else {
                        Logs.debug(encoder.tag, "mMediaCodec.stop()");
                        encoder.mediaCodec.stop();
                    }
                }
                // The state is read after this callback, so any change made by it is seen.
                shutdownWhenStopped.run();
                int finalState = encoder.state;
                // State 7 releases the encoder and skips reset and restart.
                if (finalState == 7) {
                    encoder.releaseInternal();
                    return;
                }
                if (!encoder.codecReset) {
                    encoder.reset();
                }
                encoder.setState(1);
                // Only states 5 and 6 restart. State 6 also requests a stop after restarting.
                if (finalState == 5 || finalState == 6) {
                    encoder.restart();
                    if (finalState == 6) {
                        encoder.requestStop();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ObservableValue observable = (ObservableValue) this.first;
                ValueObserver observer = (ValueObserver) this.second;
                Executor observerExecutor = (Executor) this.third;
                // The observer is registered before the snapshot is read. It then gets the current
                // value at once on its own executor.
                observable.observers.put(observer, observerExecutor);
                ValueSnapshot snapshot = observable.currentValue;
                observerExecutor.execute(new ObserverNotification(observer, snapshot));
                return;
            case 16:
                EncoderCallbackRegistrar registrar = (EncoderCallbackRegistrar) this.first;
                Executor executor2 = (Executor) this.second;
                EncoderCallback errorCallback = (EncoderCallback) this.third;
                VideoEncoder owningEncoder = registrar.encoder;
                // Nothing is posted once the encoder is in state 8.
                if (owningEncoder.state != 8) {
                    try {
                        // A null callback throws NullPointerException here. Only a rejection by
                        // the executor is caught and logged.
                        Objects.requireNonNull(errorCallback);
                        executor2.execute(new CallbackRunnable(errorCallback, 0));
                        return;
                    } catch (RejectedExecutionException rejected) {
                        Logs.logFailure(owningEncoder.tag, "Unable to post to the supplied executor.", rejected);
                        return;
                    }
                }
                return;
            case 17:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletion taskCompletion = (TaskCompletion) this.third;
                try {
                    firebaseMessagingService.b(intent);
                    return;
                } finally {
                    taskCompletion.setResult(null);
                }
            case 20:
                SurfaceRequestHandler handler = (SurfaceRequestHandler) this.first;
                SurfaceRequestInfo requestInfo = (SurfaceRequestInfo) this.second;
                InputTimebase timebase = (InputTimebase) this.third;
                // Only a surface request that is not yet serviced can trigger reconfiguration.
                if (!requestInfo.surfaceCompleter.future.isDone()) {
                    EncoderSession current = handler.recorder.encoderSession;
                    int sessionState = StringBuilders.ordinalOf(current.state);
                    // A session already bound to this request is kept.
                    boolean configuredWithRequest;
                    // Ordinals 0, 2 and 4 always get a new session. Ordinals 1 and 3 keep the
                    // current session only if it is bound to this same request object. Any other
                    // ordinal throws.
                    if (sessionState == 0 || sessionState == 2 || sessionState == 4) {
                        configuredWithRequest = false;
                    } else if (sessionState == 1 || sessionState == 3) {
                        configuredWithRequest = current.surfaceRequest == requestInfo;
                    } else {
                        throw new IllegalStateException("State " + StateNames.nameOf(current.state) + " is not handled");
                    }
                    if (!configuredWithRequest) {
                        VideoRecorder recorder = handler.recorder;
                        EncoderSession newSession = new EncoderSession(recorder.encoderFactory, recorder.sequentialExecutor, recorder.executor);
                        MediaSpec mediaSpec = (MediaSpec) VideoRecorder.valueOf(handler.recorder.mediaSpecSource);
                        DynamicRangeSpec dynamicRange = requestInfo.dynamicRange;
                        MimeInfo mimeInfo = EncoderConfigs.resolveMimeInfo(handler.recorder.videoCapabilities, dynamicRange, mediaSpec);
                        VideoSpec videoSpec = mediaSpec.videoSpec;
                        Size resolution = requestInfo.resolution;
                        Range frameRateRange = requestInfo.frameRateRange;
                        VideoProfile profile = mimeInfo.profile;
                        // A profile-based config supplier is used when the mime info carries a
                        // profile, and a default supplier otherwise.
                        EncoderConfig encoderConfig = (EncoderConfig) (profile != null ? new ProfileConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, profile, dynamicRange, frameRateRange) : new DefaultConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, frameRateRange)).get();
                        boolean adjustDataSpace = handler.recorder.adjustDataSpace;
                        // The data space becomes FALLBACK only when it is unspecified,
                        // adjustDataSpace is set and the device quirk is present.
                        if (Equality.areEqual(encoderConfig.dataSpace, DataSpace.UNSPECIFIED)) {
                            MediaCodecDefaultDataSpaceQuirk dataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) Quirks.DEVICE.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (adjustDataSpace && dataSpaceQuirk != null) {
                                DataSpace fallback = DataSpace.FALLBACK;
                                EncoderConfigBuilder builder = new EncoderConfigBuilder();
                                builder.mimeType = encoderConfig.mimeType;
                                builder.profile = encoderConfig.profile;
                                builder.inputTimebase = encoderConfig.inputTimebase;
                                builder.resolution = encoderConfig.resolution;
                                builder.colorFormat = encoderConfig.colorFormat;
                                builder.dataSpace = encoderConfig.dataSpace;
                                builder.frameRate = encoderConfig.frameRate;
                                builder.captureFrameRate = encoderConfig.captureFrameRate;
                                builder.iFrameInterval = encoderConfig.iFrameInterval;
                                builder.bitrate = encoderConfig.bitrate;
                                // Every field is copied, and then this later assignment overrides
                                // the copied data space.
                                builder.dataSpace = fallback;
                                encoderConfig = builder.build();
                            }
                        }
                        // The recorder stores the config before the session has finished
                        // configuring.
                        handler.recorder.encoderConfig = encoderConfig;
                        ObservableFuture configureFuture;
                        // A fresh session must be in ordinal 0. Otherwise the configure future
                        // fails at once.
                        if (StringBuilders.ordinalOf(newSession.state) != 0) {
                            IllegalStateException stateError = new IllegalStateException("configure() shouldn't be called in ".concat(StateNames.nameOf(newSession.state)));
                            configureFuture = new ImmediateResult(1, stateError);
                        } else {
                            newSession.state = 2;
                            newSession.surfaceRequest = requestInfo;
                            Logs.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                            FutureCompleter releasedCompleter = new FutureCompleter();
                            releasedCompleter.cancellationFuture = new PendingFuture();
                            CompleterFuture releasedFuture = new CompleterFuture(releasedCompleter);
                            releasedCompleter.future = releasedFuture;
                            releasedCompleter.tag = StringBuilders.class;
                            // If tagging throws, the released future is failed rather than left
                            // pending.
                            try {
                                newSession.releasedCompleter = releasedCompleter;
                                releasedCompleter.tag = "ReleasedFuture " + newSession;
                            } catch (Exception tagError) {
                                releasedFuture.fail(tagError);
                            }
                            newSession.releasedFuture = releasedFuture;
                            FutureCompleter readyCompleter = new FutureCompleter();
                            readyCompleter.cancellationFuture = new PendingFuture();
                            CompleterFuture readyFuture = new CompleterFuture(readyCompleter);
                            readyCompleter.future = readyFuture;
                            readyCompleter.tag = StringBuilders.class;
                            // The same rule applies to the ready-to-release future.
                            try {
                                newSession.readyToReleaseCompleter = readyCompleter;
                                readyCompleter.tag = "ReadyToReleaseFuture " + newSession;
                            } catch (Exception tagError) {
                                readyFuture.fail(tagError);
                            }
                            newSession.readyToReleaseFuture = readyFuture;
                            // Configuration runs deferred. Its result callback runs on the
                            // session's executor, and callers receive a protected view of the
                            // future.
                            CompleterFuture configuredFuture = FutureAdapter.getFuture(new DeferredTask(newSession, requestInfo, encoderConfig, 6));
                            FutureUtils.addCallback(configuredFuture, new IndexedCallback(16, newSession), newSession.executor);
                            configureFuture = FutureUtils.protect(configuredFuture);
                        }
                        VideoRecorder owner = handler.recorder;
                        // The new session becomes the recorder's current one before configuring
                        // completes.
                        owner.encoderSession = newSession;
                        FutureUtils.addCallback(configureFuture, new StateCallback(7, handler, newSession, false), owner.sequentialExecutor);
                        return;
                    }
                }
                // Reached when the request is already serviced or the current session is kept.
                Logs.warn("Recorder", "Ignore the SurfaceRequest " + requestInfo + " isServiced: " + requestInfo.surfaceCompleter.future.isDone() + " VideoEncoderSession: " + handler.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            case 0:
                Throwable error = (Throwable) this.first;
                ResultDelivery delivery = (ResultDelivery) this.second;
                List list = (List) this.third;
                // A non-null error wins over the list, so exactly one of onError and onResult is
                // called.
                if (error != null) {
                    delivery.callback.onError(error);
                    return;
                } else {
                    delivery.callback.onResult(list);
                    return;
                }
            case 4:
                RequestDispatcher dispatcher = (RequestDispatcher) this.first;
                // Kinds 4 and 5 differ only in whether the converted request goes to a callback or
                // to a listener.
                dispatcher.dispatchWithCallback(RequestConverter.convert((Request) this.second), (RequestCallback) this.third);
                return;
            case 5:
                RequestDispatcher dispatcher2 = (RequestDispatcher) this.first;
                dispatcher2.dispatchWithListener(RequestConverter.convert((Request) this.second), (RequestListener) this.third);
                return;
            case 6:
                ArrayList sources = (ArrayList) this.first;
                FormatObserver formatObserver = (FormatObserver) this.second;
                String sourceId = (String) this.third;
                try {
                    int size = sources.size();
                    int index = 0;
                    // Linear search that keeps the first source whose id equals sourceId.
                    while (index < size) {
                        Object candidate = sources.get(index);
                        index++;
                        if (Equality.areEqual(((Source) candidate).getId(), sourceId)) {
                            match = candidate;
                            break;
                        }
                    }
                    BaseSource source = (Source) match;
                    // Nothing is observed when no source matches or the match has no audio format
                    // holder.
                    if (source == null) {
                        return;
                    }
                    FormatHolder holder = source.getAudioFormat();
                    if (holder == null) {
                        return;
                    }
                    holder.observe(formatObserver);
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 21:
                ResourceFetcher fetcher = (ResourceFetcher) this.first;
                CompletableFuture completableFuture = (CompletableFuture) this.second;
                FetchRequest fetchRequest = (FetchRequest) this.third;
                // Only an IOException completes the future exceptionally. Any other exception
                // propagates and leaves the future incomplete.
                try {
                    completableFuture.complete(fetcher.fetch(fetchRequest));
                    return;
                } catch (IOException fetchError) {
                    completableFuture.completeExceptionally(fetchError);
                    return;
                }
            case 22:
                EntryTarget entryTarget = (EntryTarget) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                ((RegexMatch) this.first).applyEntry(entryTarget, entry);
                return;
            default:
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                SurfaceUpdateSource updateSource = (SurfaceUpdateSourceImpl) this.second;
                SurfaceUpdateListener updateListener = (SurfaceUpdateListener) this.third;
                // Must run on the main thread. The flag is set before the listener is removed from
                // both the registry and the pending list.
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                cancelled.set(true);
                ((ArrayList) updateSource.registry.listeners).remove(updateListener);
                updateSource.pendingListeners.remove(updateListener);
                return;
        }
    }
}
