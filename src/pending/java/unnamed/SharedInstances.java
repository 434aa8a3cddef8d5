/*
 * Holds two process-wide static instances, each built once with the argument 21.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedCallbacks primaryPool = new SharedCallbacks(21);
    public static final SharedHelpers secondaryPool = new SharedHelpers(21);
}
