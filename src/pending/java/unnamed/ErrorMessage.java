/*
 * Value object wrapping one error string, compared and hashed by that string alone. error must be
 * non-null because equals and hashCode dereference it; toString renders it as Error(error=...).
 */
package unnamed;

public final class ErrorMessage {

    public final String error;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorMessage) {
                ErrorMessage otherMessage = (ErrorMessage)other;
                if (this.error.equals(otherMessage.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("Error(error=", this.error, ")");
    }

    public ErrorMessage(String error) {
        this.error = error;
    }
}
