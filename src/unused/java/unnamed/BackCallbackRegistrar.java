/*
 * Keeps a Runnable and a gh4 built from an i5 that is given this instance. registerCallbacks reads
 * the LifecycleCallbackHolder from the gh4 twice and passes its callback one p53 per priority,
 * with second arguments 1 and 0.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public final gh4 callbackHolder = new gh4(new i5(28, this));
    public final Runnable onBackPressed;

    public final LifecycleCallbackHolder getCallbackRegistry() {
        return (LifecycleCallbackHolder) callbackHolder.getValue();
    }

    /** Registers callbacks on the dispatcher at priorities 0 and 1000000. */
    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        getCallbackRegistry().callback.m(new p53(dispatcher, 0), 1);
        getCallbackRegistry().callback.m(new p53(dispatcher, 1000000), 0);
    }

    public BackCallbackRegistrar(Runnable runnable) {
        this.onBackPressed = runnable;
    }
}
