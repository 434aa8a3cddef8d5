/*
 * Maps keys to the project's JsonElements. It serves java.util.Map reads from the given map's
 * entries, and for printing converts itself into kotlinx's JsonObject.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A JSON object built from a map of keys to JsonElements (kotlinx.serialization's JsonObject). */
public final class JsonObject extends AbstractMap<String, JsonElement> implements JsonElement {
    public final Map<String, JsonElement> content;

    public JsonObject(Map content) {
        this.content = content;
    }

    @Override
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        // Lookups inherited from AbstractMap walk these entries, so they see any later change to
        // the backing map.
        return content.entrySet();
    }

    @Override
    public kotlinx.serialization.json.JsonElement real() {
        // The LinkedHashMap keeps content's iteration order, so keys print in the order the
        // backing map yields them.
        Map<String, kotlinx.serialization.json.JsonElement> real = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : content.entrySet()) {
            real.put(entry.getKey(), entry.getValue().real());
        }
        return new kotlinx.serialization.json.JsonObject(real);
    }

    @Override
    public String toString() {
        return real().toString();
    }
}
