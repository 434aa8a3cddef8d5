/*
 * Holds WebSocket extension settings: whether per-message deflate is on, the client and server
 * window-bit values (nullable), the two no-context-takeover flags, and whether unknown values were
 * seen. equals, hashCode and toString each cover all six fields in declaration order, so two
 * instances that are equal always produce the same hash and the same text.
 */
package unnamed;

public final class WebSocketExtensions {
   public final boolean perMessageDeflate;
   /**
    * Nullable, so equals compares it through Equality.a instead of ==, and hashCode maps null to
    * 0.
    */
   public final Integer clientMaxWindowBits;
   public final boolean clientNoContextTakeover;
   public final Integer serverMaxWindowBits;
   public final boolean serverNoContextTakeover;
   public final boolean unknownValues;

   public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
      this.perMessageDeflate = perMessageDeflate;
      this.clientMaxWindowBits = clientMaxWindowBits;
      this.clientNoContextTakeover = clientNoContextTakeover;
      this.serverMaxWindowBits = serverMaxWindowBits;
      this.serverNoContextTakeover = serverNoContextTakeover;
      this.unknownValues = unknownValues;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebSocketExtensions)) {
         return false;
      } else {
         WebSocketExtensions that = (WebSocketExtensions)other;
         // The fields are compared in declaration order and the first mismatch returns false; the
         // boolean fields use a plain !=.
         if (this.perMessageDeflate != that.perMessageDeflate) {
            return false;
         } else if (!Equality.a(this.clientMaxWindowBits, that.clientMaxWindowBits)) {
            return false;
         } else if (this.clientNoContextTakeover != that.clientNoContextTakeover) {
            return false;
         } else if (!Equality.a(this.serverMaxWindowBits, that.serverMaxWindowBits)) {
            return false;
         } else if (this.serverNoContextTakeover != that.serverNoContextTakeover) {
            return false;
         } else {
            return this.unknownValues == that.unknownValues;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are combined in order with multiplier 31, both booleans go through FormatUtils.c,
      // and unknownValues is added last. E.g. deflate true gives 1231, and client bits 15 gives
      // 1231 × 31 + 15 = 38176, which is then multiplied by 31 to give 1183456.
      int deflateHash = Boolean.hashCode(this.perMessageDeflate);
      Integer bits = this.clientMaxWindowBits;
      int serverBitsHash = 0;
      int clientBitsHash;
      if (bits == null) {
         clientBitsHash = 0;
      } else {
         clientBitsHash = bits.hashCode();
      }

      bits = this.serverMaxWindowBits;
      if (bits != null) {
         serverBitsHash = bits.hashCode();
      }

      return Boolean.hashCode(this.unknownValues) + FormatUtils.c((FormatUtils.c((deflateHash * 31 + clientBitsHash) * 31, 31, this.clientNoContextTakeover) + serverBitsHash) * 31, 31, this.serverNoContextTakeover);
   }

   @Override
   public String toString() {
      // String concatenation prints a null window-bit value as "null", so absent values still show
      // up in the text.
      return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ')';
   }
}
