/*
 * A single empty node that returns itself as every child and iterates over nothing, so any walk
 * below it never reaches null.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyTree implements TreeNode, Children {

    public static final EmptyTree INSTANCE = new EmptyTree();

    @Override
    public TreeNode childAt(int i) {
        return INSTANCE;
    }

    @Override
    public TreeNode childAtOrEmpty(int i) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
