package unnamed;

/** The map step of the web bridge's voices list (kind 19): each voice as it is. */
public final class IndexMapper implements sk1 {
    public final int kind;

    public IndexMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        return value;
    }
}
