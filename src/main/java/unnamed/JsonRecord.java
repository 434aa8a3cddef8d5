package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object (kotlinx.serialization's JsonObject): a map of keys to JsonElements. JsonObject is
 * the name it is built under; the reader's queue restore reads it under this one.
 */
public abstract class JsonRecord extends AbstractMap<String, JsonElement> implements JsonElement {
    public final Map<String, JsonElement> content;

    protected JsonRecord(Map<String, JsonElement> content) {
        this.content = content;
    }

    @Override
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return content.entrySet();
    }

    @Override
    public kotlinx.serialization.json.JsonElement real() {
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
