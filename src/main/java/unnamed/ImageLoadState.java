package unnamed;

/** A base64 image being decoded: the bitmap once there is one, and whether decoding has ended. */
public final class ImageLoadState {
    public final DecodedImage bitmap;
    public final boolean finished;

    public ImageLoadState(DecodedImage bitmap, boolean finished) {
        this.bitmap = bitmap;
        this.finished = finished;
    }
}
