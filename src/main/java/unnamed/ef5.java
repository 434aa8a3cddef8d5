package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result check under the short name the Java code calls: c rethrows a failed result. */
public final class ef5 {
    private ef5() {
    }

    public static void c(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
