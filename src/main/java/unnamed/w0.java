package unnamed;

/**
 * A bound reference to a NodeViewModel setter taking a boolean; id 13 is
 * setNotificationForwardingEnabled. The int before the id is the merged class's own and unused.
 */
public final class w0 extends rl1 implements sk1 {
    public final int id;

    public w0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object j(Object value) {
        ((NodeViewModel) this.receiver).setNotificationForwardingEnabled((Boolean) value);
        return zw4.a;
    }
}
