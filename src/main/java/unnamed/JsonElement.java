package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON value (kotlinx.serialization's JsonElement) as the Java code reads and builds it:
 * JsonObject, JsonArray or JsonPrimitive, each printing its JSON text.
 */
public interface JsonElement {
    /** The kotlinx value. */
    kotlinx.serialization.json.JsonElement real();

    /** The Java code's value for a kotlinx one. */
    static JsonElement of(kotlinx.serialization.json.JsonElement value) {
        if (value instanceof Map) {
            Map<String, JsonElement> content = new LinkedHashMap<>();
            for (Map.Entry<String, kotlinx.serialization.json.JsonElement> entry : ((kotlinx.serialization.json.JsonObject) value).entrySet()) {
                content.put(entry.getKey(), of(entry.getValue()));
            }
            return new JsonObject(content);
        }
        if (value instanceof List) {
            List<JsonElement> content = new ArrayList<>();
            for (kotlinx.serialization.json.JsonElement item : (kotlinx.serialization.json.JsonArray) value) {
                content.add(of(item));
            }
            return new JsonArray(content);
        }
        return new JsonPrimitive((kotlinx.serialization.json.JsonPrimitive) value);
    }
}
