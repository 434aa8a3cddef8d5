/*
 * Immutable value holding a gateway URL and three optional credential strings, with field-by-field
 * equality and hashing, so two codes with the same four values compare equal and hash alike.
 */
package unnamed;

/**
 * Gateway URL from a setup code, with an optional {@link #bootstrapToken},
 * {@link #token} and {@link #password}.
 */
public final class GatewaySetupCode {
    public final String url;
    public final String bootstrapToken;
    public final String token;
    public final String password;

    public GatewaySetupCode(String url, String bootstrapToken, String token, String password) {
        this.url = url;
        this.bootstrapToken = bootstrapToken;
        this.token = token;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GatewaySetupCode)) return false;
        final GatewaySetupCode o = (GatewaySetupCode) other;
        // url is compared with equals() directly, so it must not be null; the other three fields
        // go through Equality.areEqual, so they may be null.
        return url.equals(o.url)
            && Equality.areEqual(bootstrapToken, o.bootstrapToken)
            && Equality.areEqual(token, o.token)
            && Equality.areEqual(password, o.password);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: url must be non-null, a null field contributes 0, and the 31 multiplier
        // folds each field in, in order.
        int result = url.hashCode();
        result = 31 * result + (bootstrapToken == null ? 0 : bootstrapToken.hashCode());
        result = 31 * result + (token == null ? 0 : token.hashCode());
        result = 31 * result + (password == null ? 0 : password.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GatewaySetupCode(url=" + url + ", bootstrapToken=" + bootstrapToken + ", token=" + token + ", password=" + password + ")";
    }
}
