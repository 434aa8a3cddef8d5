package unnamed;

/**
 * Two mutable public fields, both null until assigned; nothing here checks them.
 */
public final class ValueHolder {
    public Object[] values;
    public te4 entry;
}
