package unnamed;

import kotlin.Pair;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/** The badge verb's result: the count it holds and whether a notification shows it. */
public final class BadgeResults {
    private BadgeResults() {
    }

    public static JsonObject badgeResult(int count, boolean shown) {
        return VerbDispatcher.resultOf(new Pair("count", JsonElementKt.JsonPrimitive(count)), new Pair("shown", JsonElementKt.JsonPrimitive(shown)));
    }
}
