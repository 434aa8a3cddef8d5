/*
 * Each get call builds a new RegexMatch from the executor, the two TaskStores and the
 * TaskScheduler pulled from the four provider fields, plus the fixed argument 28.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceFactory {
    public Object executorProvider;
    public Object firstStoreProvider;
    public Object schedulerProvider;
    public Object secondStoreProvider;

    @Override
    public Object get() {
        return new RegexMatch((Executor)((InstanceProvider)this.executorProvider).get(), (TaskStore)((InstanceProvider)this.firstStoreProvider).get(), (TaskScheduler)((LazyProvider)this.schedulerProvider).get(), (TaskStore)((InstanceProvider)this.secondStoreProvider).get(), 28);
    }
}
