/*
 * Parses JSON text with kotlinx's default Json configuration and converts the result into the
 * project's JsonElement tree.
 */
package unnamed;

import kotlinx.serialization.json.Json;

/** kotlinx.serialization's Json reading a text into a JsonElement. */
public final class JsonParser {
    public static final JsonParser DEFAULT = new JsonParser(Json.Default);

    private final Json json;

    private JsonParser(Json json) {
        this.json = json;
    }

    public JsonElement parse(String text) {
        return JsonElement.of(json.parseToJsonElement(text));
    }
}
