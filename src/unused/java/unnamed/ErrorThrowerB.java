/*
 * ErrorConsumer whose accept always throws the error MathUtils2.error builds from the first
 * argument, ignoring the second. Class initialization registers TalkEnumType bindings nested five
 * deep, wrapped with 2 through 5.
 */
package unnamed;

public final class ErrorThrowerB implements ErrorConsumer {
   public static final ErrorThrowerB INSTANCE = new ErrorThrowerB();

   @Override
   public final void accept(Object first, Object second) {
      throw MathUtils2.error(first);
   }

   static {
      MathUtils2.register(MathUtils2.bind(TalkEnumType.class, MathUtils2.wrap(MathUtils2.bind(TalkEnumType.class, MathUtils2.wrap(MathUtils2.bind(TalkEnumType.class, MathUtils2.wrap(MathUtils2.bind(TalkEnumType.class, MathUtils2.wrap(MathUtils2.bind(TalkEnumType.class, new TalkEnumArg(1)), 2)), 3)), 4)), 5)));
   }
}
