/*
 * Declares no members of its own; only extends UiNode.
 */
package unnamed;

public interface ScrollableHost extends UiNode {
}
