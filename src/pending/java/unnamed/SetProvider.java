/*
 * Declares one method that supplies a set of items, with the raw Set type leaving the element type
 * open.
 */
package unnamed;

import java.util.Set;

public interface SetProvider {
    Set getItems();
}
