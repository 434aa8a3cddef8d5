/*
 * MessageBuilder variant that exposes its wrapped Message through getDelegate; clone returns
 * whatever copy() produces.
 */
package unnamed;

public final class CloneableDelegate extends MessageBuilder implements MessageSource {
    @Override
    public final Message getDelegate() {
        return delegate;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableDelegate(Message message) {
        super(message);
    }
}
