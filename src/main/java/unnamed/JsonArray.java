/*
 * Wraps a list of the project's JsonElements as a java.util.List and converts it to kotlinx's
 * JsonArray when needed. Reads go to content. add and set come from AbstractList and are
 * unsupported.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A JSON array (kotlinx.serialization's JsonArray): a list of JsonElements. */
public final class JsonArray extends AbstractList<JsonElement> implements JsonElement {
    public final List<JsonElement> content;

    public JsonArray(List content) {
        this.content = content;
    }

    @Override
    public JsonElement get(int index) {
        return content.get(index);
    }

    @Override
    public int size() {
        return content.size();
    }

    @Override
    public kotlinx.serialization.json.JsonElement real() {
        // Each item converts itself through its own real(), so nested arrays and objects become
        // kotlinx values too. A fresh kotlinx tree is built on every call.
        List<kotlinx.serialization.json.JsonElement> real = new ArrayList<>();
        for (JsonElement item : content) {
            real.add(item.real());
        }
        return new kotlinx.serialization.json.JsonArray(real);
    }

    @Override
    public String toString() {
        // The text comes from the kotlinx conversion, so each print rebuilds the whole tree first.
        return real().toString();
    }

    /** The items, as the device commands read them. */
    public List<JsonElement> getItems() {
        return content;
    }
}
