package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** SupervisorJob() under the name the application calls. */
public final class dp5 {
    private dp5() {
    }

    public static xe4 c() {
        return Wrap.of(xe4.class, SupervisorKt.SupervisorJob(null));
    }
}
