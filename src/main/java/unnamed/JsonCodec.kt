package unnamed

import kotlinx.serialization.json.Json

/** A JSON object's map, as the camera commands take their params. */
typealias JsonMap = JsonObject

/** kotlinx.serialization's Json under the name the device commands parse with. */
object JsonCodec {
  object Default {
    /** Json.parseToJsonElement, as the project's JsonElement. */
    @JvmStatic
    fun parseToElement(text: String): JsonElement = JsonElement.of(Json.parseToJsonElement(text))
  }
}

/** kotlinx.serialization's jsonObject and JsonObject.get under the names the commands call. */
object JsonConversions {
  /** The element as an object; a ClassCastException for anything else. */
  @JvmStatic
  fun asObject(element: JsonElement): JsonObject = element as JsonObject

  @JvmStatic
  fun element(map: JsonMap, key: String): JsonElement? = map[key]
}

/** A command parameter's text, trimmed; null when absent, blank or not a primitive. */
internal fun text(params: JsonMap, key: String): String? = JsonConversions.element(params, key)?.let { JsonText.stringOrNull(it) }?.trim()?.ifEmpty { null }

/** kotlinx.serialization's contentOrNull for any element: a primitive's text, else null. */
object JsonText {
  @JvmStatic
  fun stringOrNull(element: JsonElement): String? = (element as? JsonPrimitive)?.contentOrNull()
}

/** kotlinx.serialization's JsonObjectBuilder.put for a text that may be absent: nothing is put for null. */
object JsonMaps {
  @JvmStatic
  fun putString(value: String?, map: MutableMap<String, JsonElement>, key: String) {
    if (value != null) map[key] = JsonBuilder.ofString(value)
  }
}
