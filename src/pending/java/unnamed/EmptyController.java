/*
 * Declares a final controller that adds nothing to BaseController.
 */
package unnamed;

public final class EmptyController extends BaseController {}
