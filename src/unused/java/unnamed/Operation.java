/*
 * Records an operation's int and object argument counts and leaves execute to subclasses;
 * createEffect returns null unless overridden.
 */
package unnamed;

public abstract class Operation {

    public final int ints;
    public final int objects;

    /**
     * Bit 1 of mask forces ints to 0, and bit 2 forces objects to 0.
     */
    public Operation(int ints, int objects, int mask) {
        this((mask & 1) != 0 ? 0 : ints, (mask & 2) != 0 ? 0 : objects);
    }

    public Operation(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void execute(gw args, yl applier, e84 writer, zt0 rememberManager, x83 context);

    public em1 createEffect(gw args) {
        return null;
    }

    public final String toString() {
        String simpleName = gq3.a(getClass()).c();
        return simpleName == null ? "" : simpleName;
    }
}
