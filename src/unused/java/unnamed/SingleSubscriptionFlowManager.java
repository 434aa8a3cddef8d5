/*
 * Flow manager that serves exactly one subscription and keeps double-buffered snapshot state.
 * Construction advances the global snapshot and adds an update observer to
 * SnapshotState.applyObservers under its lock; the same observer is wrapped in subscriptionCache,
 * whose listener dispose removes. applyPending swaps the pending value and snapshot into the
 * current ones under the lock, and dispose clears all state.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends FlowManagerBase {
    public final FlowLambda snapshotFlow = new FlowLambda(14, this);
    public ItemList currentSnapshot;
    public Object currentValue;
    public ItemList pendingSnapshot;
    public Object pendingValue;
    public final JarvisWebViewBridge subscriptionCache;
    public Subscription requestedSubscription;

    @Override
    public final Callback subscribe(Subscription subscription) {
        Subscription existing = this.requestedSubscription;
        // Subscribing again with an equal subscription is allowed and returns the same flow; a
        // different subscription fails.
        if (existing != null && !existing.equals(subscription)) {
            StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.requestedSubscription = subscription;
        return this.snapshotFlow;
    }
    public SingleSubscriptionFlowManager() {
        super(4);
        ObserverLambda update = new ObserverLambda(20, this);

        // The global snapshot is advanced before the observer is added, and the observer list is
        // replaced while SnapshotState.lock is held.
        SnapshotState.advance(SnapshotState.globalSnapshot);
        synchronized (SnapshotState.lock) {
            SnapshotState.applyObservers = ListUtils2.plus(SnapshotState.applyObservers, update);
        }

        JarvisWebViewBridge applyObserver = new JarvisWebViewBridge(22, update);
        this.subscriptionCache = applyObserver;
    }

    @Override
    public final void onSubscriptionEnded(Subscription subscription) {
        // Only pending state is cleared here; current state stays until applyPending or dispose.
        this.pendingValue = null;
        this.pendingSnapshot = null;
    }

    @Override
    public final void applyPending() {
        synchronized (this.lock) {
            this.currentValue = this.pendingValue;
            // A null pending snapshot clears the current one; otherwise the two lists are swapped,
            // so the old current list becomes the next pending buffer.
            if (this.pendingSnapshot == null) {
                this.currentSnapshot = null;
            } else {
                if (this.currentSnapshot == null) {
                    ItemList object = ListDefaults.empty;
                    this.currentSnapshot = new ItemList();
                }

                // Swap buffers so the old current list is reused for the next pending state
                ItemList object = this.currentSnapshot;
                this.currentSnapshot = this.pendingSnapshot;
                this.pendingSnapshot = object;
            }
        }
    }

    @Override
    public final void dispose() {
        // The listener is removed first; the current state is then cleared under the lock, which
        // applyPending also takes.
        this.subscriptionCache.removeListener();
        this.pendingValue = null;
        this.pendingSnapshot = null;
        synchronized (this.lock) {
            this.requestedSubscription = null;
            this.currentValue = null;
            this.currentSnapshot = null;
        }
    }

}
