/*
 * Checked exception for configuration failures, built from a message, a cause, or both.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable throwable) {
        super(throwable);
    }

    public ConfigException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
