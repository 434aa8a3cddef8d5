package unnamed;

/**
 * A bound function reference (rl1) with the merged class's extra int, taken as sk1 too: j hands to
 * the subclass's invoke.
 */
public abstract class MethodReference extends rl1 implements sk1 {
    protected MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object j(Object value) {
        return invoke(value);
    }
}
