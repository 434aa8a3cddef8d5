/*
 * Builds one static map at class load, from yq5 keys to Float weights, via mapOfPairs over
 * JsonEntry pairs. Six keys weigh 1.0, yq5.c and yq5.d weigh 0.4, and yq5.a weighs 0.01.
 */
package unnamed;

import java.util.Map;

public abstract class ThemeWeights {
    public static final Map weights =
            NotificationForwardingUi.mapOfPairs(new JsonEntry[] {
                    new JsonEntry(yq5.b, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.h, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.g, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.a, Float.valueOf(0.01f)),
                    new JsonEntry(yq5.i, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.e, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.f, Float.valueOf(1.0f)),
                    new JsonEntry(yq5.c, Float.valueOf(0.4f)),
                    new JsonEntry(yq5.d, Float.valueOf(0.4f))});
}
