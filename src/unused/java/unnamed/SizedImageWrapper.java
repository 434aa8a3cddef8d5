package unnamed;

import android.util.Size;

/**
 * Wraps an rx1 image through vj1, reports a width and height fixed at construction, and exposes
 * nx1 metadata through m().
 */
public final class SizedImageWrapper extends vj1
{
    public final Object lock;
    public final int width;
    public final int height;
    public final nx1 metadata;
    
    public SizedImageWrapper(final rx1 image, final Size size, final nx1 metadata) {
        super(image);
        this.lock = new Object();
        // With no size, the dimensions are read once from the wrapped V's b() and a() and are not
        // refreshed later. An explicit Size(640, 480) makes b() return 640 and a() return 480.
        if (size == null) {
            this.width = this.V.b();
            this.height = this.V.a();
        }
        else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.metadata = metadata;
    }
    
    @Override
    public final int a() {
        return this.height;
    }
    
    @Override
    public final int b() {
        return this.width;
    }
    
    @Override
    public final nx1 m() {
        return this.metadata;
    }
}
