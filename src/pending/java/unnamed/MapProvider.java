/*
 * Single-method interface that returns a raw Map for a given MapRequest.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    Map provideMap(MapRequest request);
}
