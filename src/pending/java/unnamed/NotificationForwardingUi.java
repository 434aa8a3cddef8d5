package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Kotlin MapsKt helpers merged into NotificationForwardingUi, waiting for the jobs that call them. */
public abstract class NotificationForwardingUi {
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
}
