/*
 * Wraps one RequestParams; equality, hash code and text all come from those params, so results
 * with equal params are equal and hash alike, and params must be non-null.
 */
package unnamed;

public final class OkResult {
    public OkResult(RequestParams request) {
        this.params = request;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OkResult) {
                OkResult that = (OkResult) other;
                if (!params.equals(that.params)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return params.hashCode();
    }

    public final String toString() {
        return "Ok(params=" + params + ")";
    }

    public final RequestParams params;
}
