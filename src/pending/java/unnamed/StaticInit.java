/*
 * Creates a TalkInit with argument 0 once, when the class initializes.
 */
package unnamed;

public final class StaticInit {
   static {
      new TalkInit(0);
   }
}
