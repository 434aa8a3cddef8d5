/*
 * Concrete CodecInfo that passes a MediaCodecInfo and a MIME type straight to its superclass.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoWrapper extends CodecInfo {
    public CodecInfoWrapper(MediaCodecInfo mediaCodecInfo, String mimeType) {
        super(mediaCodecInfo, mimeType);
    }
}
