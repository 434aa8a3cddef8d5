/*
 * Composition operation that rewinds a SlotWriter to its first group and slot with no nodes
 * counted; one shared instance is built with arguments 0, 0, 3.
 */
package unnamed;

public final class ResetOperation extends Operation {
    public static final ResetOperation instance;

    public ResetOperation(int first, int second, int third) {
        super(first, second, third);
    }

    static {
        instance = new ResetOperation(0, 0, 3);
    }

    @Override
    public final void execute(OperationArgs factory, Applier applier, SlotWriter slotWriter, RememberManager rememberManager, OperationErrorContext diagnostics) {
        if (slotWriter.insertCount != 0) {
            RuntimeChecks.fail("Cannot reset when inserting");
        }
        slotWriter.moveGroupGapToEnd();
        slotWriter.currentGroup = 0;
        // With the gap moved to the end, capacity minus gap length counts the groups in use, e.g.
        // capacity 32 with a 20-group gap gives 12.
        slotWriter.currentGroupEnd = slotWriter.capacity() - slotWriter.groupGapLength;
        slotWriter.currentSlot = 0;
        slotWriter.currentSlotEnd = 0;
        slotWriter.nodeCount = 0;
    }
}
