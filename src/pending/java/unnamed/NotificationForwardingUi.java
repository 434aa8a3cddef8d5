package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Kotlin MapsKt helpers merged into NotificationForwardingUi, waiting for the jobs that call them. */
public abstract class NotificationForwardingUi {
   /**
    * Returns a HashMap capacity large enough to hold expectedSize entries at the default 0.75 load
    * factor without resizing.
    */
   public static int mapCapacity(int expectedSize) {
      // A negative size is passed through unchanged. The map constructor then rejects it with
      // IllegalArgumentException.
      if (expectedSize < 0) {
         return expectedSize;
      } else if (expectedSize < 3) {
         return expectedSize + 1;
      } else {
         // For 10, the result is (int)(10 / 0.75 + 1) = (int) 14.33 = 14. Sizes of 2^30 and above
         // are clamped to Integer.MAX_VALUE so the float result cannot overflow the int.
         return expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
      }
   }

   public static Map mapOf(KeyValue... pairs) {
      // With any pairs, the result is a new insertion-ordered map, and a later pair with the same
      // key overwrites an earlier one. With no pairs, the shared empty instance is returned, which
      // callers must not mutate.
      if (pairs.length > 0) {
         LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
         putPairs(map, pairs);
         return map;
      }

      return EmptyMapHolder.INSTANCE;
   }

   public static LinkedHashMap linkedMapOf(KeyValue... pairs) {
      // Unlike mapOf, this always returns a new mutable map, even when there are no pairs.
      LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
      putPairs(map, pairs);
      return map;
   }

   public static final void putPairs(HashMap map, KeyValue[] pairs) {
      // Applied in array order, so the last pair wins on a duplicate key.
      for (KeyValue pair : pairs) {
         map.put(pair.first, pair.second);
      }
   }
}
