package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch with Kotlin's default-argument mask: bit 1 context, bit 2 start. */
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** launch for talk mode's listen loop, whose job the manager keeps as a RecognitionJob. */
    public static RecognitionJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, ListenLoop block, int defaults) {
        return Wrap.of(RecognitionJob.class, launch(scope, context, start, (Function2) block, defaults));
    }
}
