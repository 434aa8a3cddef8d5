/*
 * Value holder for one camera executor; equality, hashing and printing depend on that field alone.
 * toString lists six further executor and handler slots, all printed as null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public final Executor cameraExecutor;

    public ThreadConfig(CameraExecutor executor, int mask) {
        // The 8 bit of mask drops the executor: mask 8 or 12 stores null, while mask 0 or 4 keeps
        // the executor passed in.
        CameraExecutor chosen = (mask & 8) != 0 ? null : executor;
        this.cameraExecutor = chosen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadConfig)) {
            return false;
        }
        ThreadConfig threadConfig = (ThreadConfig) obj;
        return Equality.areEqual(this.cameraExecutor, threadConfig.cameraExecutor);
    }

    @Override
    public final int hashCode() {
        Executor executor = this.cameraExecutor;
        // the remaining fields are always null; 29791 is 31^3
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
