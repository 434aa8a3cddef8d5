/*
 * A shared Operation singleton built with counts 0 and 0 and mask 3, whose only step calls
 * writer.j().
 */
package unnamed;

public final class FlatStyle extends Operation {
   public static final FlatStyle INSTANCE = new FlatStyle(0, 0, 3);

   @Override
   public final void a(gw applier, yl slots, e84 writer, zt0 manager, x83 context) {
      writer.j();
   }

   public FlatStyle(int intCount, int objectCount, int defaultMask) {
      super(intCount, objectCount, defaultMask);
   }
}
