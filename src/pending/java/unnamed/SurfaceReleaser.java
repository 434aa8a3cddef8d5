/*
 * Consumer that releases a Surface and then its SurfaceTexture when it is given a Payload; mode
 * only selects a switch branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements Consumer2 {
    public final int mode;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture, int i) {
        this.mode = i;
        this.surface = surface;
        this.texture = surfaceTexture;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj) {
        // Both branches behave the same: the cast rejects a non-Payload argument with
        // ClassCastException before anything is released, then surface is released before texture.
        switch (this.mode) {
            case 0:
                Payload payload = (Payload) obj;
                this.surface.release();
                this.texture.release();
                return;
            default:
                Payload payload2 = (Payload) obj;
                this.surface.release();
                this.texture.release();
                return;
        }
    }
}
