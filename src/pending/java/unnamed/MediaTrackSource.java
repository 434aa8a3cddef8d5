/*
 * Describes a media track by its sample source, its MediaFormat and its MIME type.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaTrackSource {
    SampleSource getSource();

    MediaFormat getFormat();

    String getMimeType();
}
