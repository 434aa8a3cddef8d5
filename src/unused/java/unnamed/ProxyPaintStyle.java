/*
 * Message builder over a given message; getInstance returns the inherited instance and clone
 * returns copy().
 */
package unnamed;

public final class ProxyPaintStyle extends MessageBuilder implements MessageSource {
   public ProxyPaintStyle(Message message) {
      super(message);
   }

   @Override
   public final Message getInstance() {
      return this.instance;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }
}
