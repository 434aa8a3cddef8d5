/*
 * Counts positions up to the group at an anchor and stores the count in the k22 passed as argument
 * 0, moving the writer forward from its current group to that anchor. The writer must start before
 * the anchor. The count first sums the groups that come before the current one inside its parent,
 * then the groups skipped or entered on the way to the destination.
 */
package unnamed;

public final class DetermineMovableContentNodeIndex extends Operation {
    public static final DetermineMovableContentNodeIndex INSTANCE = new DetermineMovableContentNodeIndex(0, 2, 1);

    public DetermineMovableContentNodeIndex(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }

    @Override
    public final void execute(gw args, yl applier, e84 writer, zt0 rememberManager, x83 context) {
        k22 result = (k22) args.d(0);
        em1 anchor = (em1) args.d(1);
        int destination = writer.c(anchor);
        if (writer.t >= destination) {
            hm0.a("Check failed");
        }
        tr5.d(writer, applier, destination);
        int current = writer.t;
        int parent;
        // Walk up to the nearest enclosing group that is a node.
        for (parent = writer.v; parent >= 0 && !writer.y(parent); parent = writer.E(writer.b, parent)) {
        }
        int index = parent + 1;
        int nodeIndex = 0;
        while (index < current) {
            if (writer.v(current, index)) {
                if (writer.y(index)) {
                    nodeIndex = 0;
                }
                index++;
                continue;
            }
            // Where y is false, the group adds the low 26 bits (mask 2^26 − 1) of the second of
            // its five slots in b, not 1.
            nodeIndex += writer.y(index) ? 1 : writer.b[(writer.r(index) * 5) + 1] & 67108863;
            index += writer.u(index);
        }
        int group;
        while (true) {
            group = writer.t;
            if (group >= destination) {
                break;
            }
            if (writer.v(destination, group)) {
                int currentGroup = writer.t;
                if (currentGroup < writer.u) {
                    // Bit 30 of that slot marks groups whose D value goes to applier.b, and the
                    // count restarts at zero after each one.
                    if ((writer.b[(writer.r(currentGroup) * 5) + 1] & 1073741824) != 0) {
                        applier.b(writer.D(writer.t));
                        nodeIndex = 0;
                    }
                }
                writer.P();
            } else {
                nodeIndex += writer.L();
            }
        }
        if (group != destination) {
            hm0.a("Check failed");
        }
        result.a = nodeIndex;
    }
}
