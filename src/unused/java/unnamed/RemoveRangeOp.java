/*
 * Slot table operation that removes the last count slots of the writer's current parent group.
 * Each slot about to be removed is passed to remember.forget if it is a ComponentBinding, or
 * released if it is Releasable. When the writer's current slot cursor lies at or after the group's
 * first slot, it is moved back by count.
 */
package unnamed;

public final class RemoveRangeOp extends Operation {
    public static final RemoveRangeOp INSTANCE = new RemoveRangeOp(1, 0, 2);

    @Override
    public final void execute(OperationArgs args, TreeApplier context, SlotTableWriter composer, RememberTracker remember, OperationContext rememberManager) {
        int count = args.getInt(0);
        int parent = composer.parent;
        int groupStart = composer.slotStart(composer.groups, composer.groupAddress(parent));
        int groupEnd = composer.dataIndex(composer.groups, composer.groupAddress(parent + 1));

        // Notify the trailing slots that are about to be removed
        for (int index = Math.max(groupStart, groupEnd - count); index < groupEnd; index++) {
            Object slot = composer.slots[composer.dataAddress(index)];

            if (slot instanceof ComponentBinding) {
                ComponentBinding node = (ComponentBinding) slot;
                remember.forget(node);
            } else if (slot instanceof Releasable) {
                ((Releasable) slot).release();
            }
        }

        // count must be positive, and removeStart must not fall before the group's first slot.
        if (count <= 0) {
            Checks.fail("Check failed");
        }

        int group = composer.parent;
        int slotsStart = composer.slotStart(composer.groups, composer.groupAddress(group));
        int removeStart = composer.dataIndex(composer.groups, composer.groupAddress(group + 1)) - count;

        if (removeStart < slotsStart) {
            Checks.fail("Check failed");
        }

        composer.removeSlots(removeStart, count, group);
        int cursor = composer.currentSlot;
        if (cursor >= slotsStart) {
            // Example: cursor 12 with count 3 moves to 9.
            composer.currentSlot = cursor - count;
        }
    }

    public RemoveRangeOp(int actionId, int type, int priority) {
        super(actionId, type, priority);
    }
}
