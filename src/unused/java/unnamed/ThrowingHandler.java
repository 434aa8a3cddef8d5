package unnamed;

/**
 * Handler whose a method always throws what k04.g returns for the value, ignoring context.
 */
public final class ThrowingHandler implements s43 {

   public static final ThrowingHandler INSTANCE = new ThrowingHandler();


   @Override
   public final void a(Object value, Object context) {
      throw k04.g(value);
   }

   static {
      // Nests k04.l and k04.m calls over pd5.class ten levels deep, starting from new hd5(1) and
      // passing 2 through 10 outward, then hands the result to k04.p.
      k04.p(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class,
            k04.m(k04.l(pd5.class, new hd5(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
   }
}
