package unnamed;

import android.os.Build;
import java.util.LinkedHashMap;

/**
 * The library members moved out of the pending CoverWidgetUpdater; no job reaches them:
 * ensureCacheReady (CameraX camera-provider instance per device id) and withInitializer /
 * withFinalizer (hook chain helpers).
 */
public abstract class CoverWidgetUpdater {
    /**
     * Suspends until the shared cached source produces a value. It resumes through p on the
     * context's main executor.
     */
    public static final Object ensureCacheReady(Context context, PendingContinuation qg) {
        CancellableResult p = new CancellableResult(1, ContinuationUtils.intercepted(qg));
        p.start();
        CacheHolder holder = WidgetCache.shared.holder;
        PendingResult source;
        // Checking and creating the cached pipeline under the holder lock lets concurrent callers
        // share one load rather than each starting their own.
        synchronized (holder.lock) {
            Object empty = Placeholders.EMPTY;
            // Below API 34 every caller uses index 0.
            int currentIndex = Build.VERSION.SDK_INT >= 34 ? WidgetIds.currentIndex(context) : 0;
            LinkedHashMap entries = IndexCache.entries;
            IndexHolder indexHolder;
            // The entries map is guarded by its own monitor. An IndexHolder is created on first
            // use of an index and reused afterwards.
            synchronized (entries) {
                Integer key = currentIndex;
                Object obj = entries.get(key);
                if (obj == null) {
                    obj = new IndexHolder();
                    entries.put(key, obj);
                }
                indexHolder = (IndexHolder) obj;
            }
            holder.index = indexHolder;
            source = (LazyResult) holder.cached;
            // The load pipeline is built only when none is cached. Later callers chain onto the
            // same pending result.
            if (source == null) {
                LoadTask loadTask = new LoadTask(context, null);
                PendingResult previous = (PendingResult) holder.source;
                LazyResult lazyResult = previous instanceof LazyResult ? (LazyResult) previous : new LazyResult(previous);
                IndexedStep loadStep = new IndexedStep(20, loadTask);
                SourceWrapper pipeline = Tasks.then(lazyResult, new IndexedMapper(12, loadStep), TaskExecutors.main());
                ConnectionHandler initStep = new ConnectionHandler(holder, loadTask, context, 9);
                IndexedMapper mapper = new IndexedMapper(13, initStep);
                CallbackExecutor dispatcher = TaskExecutors.main();
                SourceWrapper downloadTask = Tasks.then(pipeline, new IndexedFunction(22, mapper), dispatcher);
                // Published while the lock is still held, so any caller that takes the lock next
                // sees it. The completion hook gets this holder.
                holder.cached = downloadTask;
                Tasks.onComplete(downloadTask, new CacheReleaser(24, holder), TaskExecutors.main());
                source = Tasks.asSource(downloadTask);
            }
        }

        // Error mapping is added per caller, outside the lock, on top of the shared source.
        ContextHolder contextHolder = new ContextHolder(7);
        Errors errors = new Errors(contextHolder);
        CallbackExecutor dispatcher = TaskExecutors.main();
        LazyResult lazyResult = Tasks.then(source, new IndexedFunction(22, errors), dispatcher);

        lazyResult.addListener(new CompletionCallback(3, p, lazyResult), context.getMainExecutor());
        return p.awaitResult();
    }

    /**
     * Attaches a HookPair with only the first slot set.
     */
    public static final ChainBuilder withInitializer(ChainBuilder chainBuilder, Callback callback) {
        return chainBuilder.attach(new HookPair(callback, null));
    }

    /**
     * Attaches a HookPair with only the second slot set.
     */
    public static final ChainBuilder withFinalizer(ChainBuilder chainBuilder, Callback callback) {
        return chainBuilder.attach(new HookPair(null,callback));
    }
}
