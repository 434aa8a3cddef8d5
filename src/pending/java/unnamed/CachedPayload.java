/*
 * Holds an audio byte payload with its codec, format, flags, label and listener. The constructor
 * copies the array, so later writes by the caller do not reach the stored data; a null array
 * throws.
 */
package unnamed;

import java.util.Arrays;

public final class CachedPayload {
   public final Object owner;
   public final Object tag;
   public final byte[] data;
   public final AudioCodec codec;
   public final AudioFormat2 format;
   public final int flags;
   public final String label;
   public final AudioListener listener;

   public CachedPayload(Object owner, Object tag, byte[] data, AudioCodec codec, AudioFormat2 format, int flags, String label, AudioListener listener) {
      super();
      this.owner = owner;
      this.tag = tag;
      this.data = Arrays.copyOf(data, data.length);
      this.codec = codec;
      this.format = format;
      this.flags = flags;
      this.label = label;
      this.listener = listener;
   }

}
