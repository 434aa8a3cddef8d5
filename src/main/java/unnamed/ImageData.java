package unnamed;

/** An image a paragraph holds as a data URI: its mime type and its base64 data. */
public final class ImageData {
    public final String mimeType;
    public final String data;

    public ImageData(String mimeType, String data) {
        this.mimeType = mimeType;
        this.data = data;
    }
}
