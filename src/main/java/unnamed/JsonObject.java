package unnamed;

import java.util.Map;

/** A JSON object built from a map of keys to JsonElements (kotlinx.serialization's JsonObject). */
public final class JsonObject extends JsonRecord {
    public JsonObject(Map content) {
        super(content);
    }
}
