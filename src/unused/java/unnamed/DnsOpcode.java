/*
 * Fills a static MnemonicTable with the six named DNS opcodes, values up to 15 and RESERVED as
 * prefix; 3 stays unnamed.
 */
package unnamed;

public abstract class DnsOpcode {
   public static final MnemonicTable opcodes;

   static {
      opcodes = new MnemonicTable("DNS Opcode", 2);
      opcodes.maxValue = 15;
      opcodes.setPrefix("RESERVED");
      opcodes.add("QUERY", 0);
      opcodes.add("IQUERY", 1);
      opcodes.add("STATUS", 2);
      opcodes.add("NOTIFY", 4);
      opcodes.add("UPDATE", 5);
      opcodes.add("DSO", 6);
   }
}
