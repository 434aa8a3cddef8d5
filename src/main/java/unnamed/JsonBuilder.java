package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** kotlinx.serialization's JsonPrimitive factories under the names the Java code calls. */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static JsonPrimitive ofString(String value) {
        return new JsonPrimitive(JsonElementKt.JsonPrimitive(value));
    }

    public static JsonPrimitive ofNumber(Number value) {
        return new JsonPrimitive(JsonElementKt.JsonPrimitive(value));
    }

    public static JsonPrimitive ofBoolean(Boolean value) {
        return new JsonPrimitive(JsonElementKt.JsonPrimitive(value));
    }

    /** ofString and ofNumber under the names the device commands call. */
    public static JsonPrimitive fromString(String value) {
        return ofString(value);
    }

    public static JsonPrimitive fromNumber(Number value) {
        return ofNumber(value);
    }

    /** The factories under the names the web bridge's recorder calls. */
    public static JsonPrimitive number(Number value) {
        return ofNumber(value);
    }

    public static JsonPrimitive string(String value) {
        return ofString(value);
    }

    public static JsonPrimitive bool(boolean value) {
        return ofBoolean(value);
    }
}
