/*
 * Single-method interface whose count() reports an int for the implementer.
 */
package unnamed;

public interface Countable {
    int count();
}
