/*
 * Declares no members; it only makes implementers also a TypeMarker.
 */
package unnamed;

public interface MarkerInterface extends TypeMarker {
}
