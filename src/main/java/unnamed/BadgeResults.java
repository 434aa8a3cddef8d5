package unnamed;

import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;

/** The badge verb's result: the count it holds and whether a notification shows it. */
public final class BadgeResults {
    private BadgeResults() {
    }

    public static JsonObject badgeResult(int count, boolean shown) {
        return VerbDispatcher.resultOf(new Pair("count", fa2.b(count)), new Pair("shown", fa2.a(shown)));
    }
}
