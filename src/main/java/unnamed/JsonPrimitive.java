package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** A JSON string, number, boolean or null (kotlinx.serialization's JsonPrimitive). */
public final class JsonPrimitive extends Held<kotlinx.serialization.json.JsonPrimitive> implements JsonElement {
    public JsonPrimitive(kotlinx.serialization.json.JsonPrimitive value) {
        super(value);
    }

    /** Its content as text; null for JSON null. */
    public String asString() {
        return JsonElementKt.getContentOrNull(value);
    }

    @Override
    public kotlinx.serialization.json.JsonElement real() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    /** asString under the name the device commands call it by. */
    public String contentOrNull() {
        return asString();
    }
}
