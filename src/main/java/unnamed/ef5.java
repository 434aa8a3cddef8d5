package unnamed;

import kotlin.ResultKt;

/** Result.throwOnFailure under the short name the Java code calls. */
public final class ef5 {
    private ef5() {
    }

    public static void c(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
