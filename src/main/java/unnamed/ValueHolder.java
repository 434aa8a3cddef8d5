package unnamed;

/**
 * Two mutable public fields, both null until assigned; nothing here checks them.
 */
public final class ValueHolder {
    public Object[] values;
    /** The TextToSpeech the say verb starts, for its init listener to reach. */
    public Object value;
}
