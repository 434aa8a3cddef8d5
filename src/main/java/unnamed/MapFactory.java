package unnamed;

import java.util.Map;

/** mapOf over key-value pairs, in their order, under the name the web bridge calls. */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map of(JsonEntry[] pairs) {
        return NotificationForwardingUi.linkedMapOfPairs(pairs);
    }
}
