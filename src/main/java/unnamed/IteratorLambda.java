package unnamed;

/** Kind 13: the value itself (the flattened sequences' transform). */
public final class IteratorLambda implements Callback {
    public final int kind;

    public IteratorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
