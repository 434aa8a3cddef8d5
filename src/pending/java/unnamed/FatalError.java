package unnamed;

/**
 * Unchecked Error that carries only a message.
 */
public final class FatalError extends Error {
    public FatalError(String message) {
        super(message);
    }
}
