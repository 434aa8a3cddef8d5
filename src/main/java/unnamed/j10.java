package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The future CallbackToFutureAdapter gives, under the short name the Java code reads it by. */
public final class j10 {
    public final ListenableFuture V;

    public j10(ListenableFuture future) {
        this.V = future;
    }
}
