package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** CallbackToFutureAdapter.getFuture under the short name the Java code calls. */
public final class mn5 {
    private mn5() {
    }

    public static j10 e(CallbackToFutureAdapter.Resolver resolver) {
        return new j10(CallbackToFutureAdapter.getFuture(resolver));
    }
}
