/*
 * Slot table operation that inserts one slot value at the end of the slots of an anchored group,
 * leaving the writer's slot cursor on the same slot as before. Argument 0 is the anchor and
 * argument 1 is the value; a ComponentBinding value is also recorded in the remember tracker's set
 * and list.
 */
package unnamed;

public final class AppendOperation extends Operation {
    public static final AppendOperation INSTANCE = new AppendOperation(0, 2, 1);

    @Override
    public final void execute(OperationArgs args, TreeApplier context, SlotTableWriter composer, RememberTracker remember, OperationContext rememberManager) {
        SlotAnchor key = (SlotAnchor) args.getObject(0);
        Object node = args.getObject(1);

        if (node instanceof ComponentBinding) {
            ComponentBinding instance = (ComponentBinding) node;
            ((HashedSet) remember.rememberingSet).add(instance);
            ((ItemList) remember.rememberingList).add(instance);
        }

        // Appending is allowed only when no insertion is in progress; otherwise Checks.fail
        // reports the error.
        if (composer.insertCount != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }

        int insertIndex = composer.currentSlot;
        int currentGroup = composer.currentSlotEnd;
        int slot = composer.anchorIndex(key);
        // The new slot goes at the data index where the group after the anchored one begins.
        int anchor = composer.dataIndex(composer.groups, composer.groupAddress(slot + 1));

        composer.currentSlot = anchor;
        composer.currentSlotEnd = anchor;
        composer.insertSlots(1, slot);

        // The saved cursor moves along if the new slot was inserted before it
        if (insertIndex >= anchor) {
            // Example: with the cursor at 10 and the new slot at 7, the cursor becomes 11; with
            // the cursor at 5, it stays at 5.
            insertIndex++;
            currentGroup++;
        }

        composer.slots[anchor] = node;
        composer.currentSlot = insertIndex;
        composer.currentSlotEnd = currentGroup;
    }

    public AppendOperation(int actionId, int type, int priority) {
        super(actionId, type, priority);
    }
}
