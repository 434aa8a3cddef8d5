package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.CompletableDeferred;

/** Kind 19: the permission launcher's result, handed to the request its holder keeps in third. */
public final class JarvisWebViewBridge implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public JarvisWebViewBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        Object pending = ((SlotHolder) this.owner).third;
        if (pending instanceof CompletableDeferred) {
            ((CompletableDeferred) pending).complete(result);
        }
    }
}
