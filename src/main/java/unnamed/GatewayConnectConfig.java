/*
 * Immutable value holding one resolved gateway connection target (host, port, TLS flag, bootstrap
 * token, token and password), with equality over all six.
 */
package unnamed;

public final class GatewayConnectConfig {
    public final String host;
    public final int port;
    public final boolean tls;
    public final String bootstrapToken;
    public final String token;
    public final String password;

    /**
     * The parameter order (port, host, bootstrapToken, token, password, tls) differs from the
     * field order, so positional calls must follow this list. Each string is null-checked through
     * getClass, which throws NullPointerException; empty strings are accepted.
     */
    public GatewayConnectConfig(int port, String host, String bootstrapToken, String token, String password, boolean tls) {
        host.getClass();
        bootstrapToken.getClass();
        token.getClass();
        password.getClass();
        this.host = host;
        this.port = port;
        this.tls = tls;
        this.bootstrapToken = bootstrapToken;
        this.token = token;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GatewayConnectConfig)) {
            return false;
        }
        GatewayConnectConfig gatewayConnectConfig = (GatewayConnectConfig) obj;
        if (!Equality.areEqual(this.host, gatewayConnectConfig.host)) {
            return false;
        }
        if (this.port != gatewayConnectConfig.port) {
            return false;
        }
        if (this.tls != gatewayConnectConfig.tls) {
            return false;
        }
        if (!Equality.areEqual(this.bootstrapToken, gatewayConnectConfig.bootstrapToken)) {
            return false;
        }
        if (!Equality.areEqual(this.token, gatewayConnectConfig.token)) {
            return false;
        }
        return Equality.areEqual(this.password, gatewayConnectConfig.password);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with host times 31, folds in the remaining fields through FormatUtils in
        // the same order equals uses, and adds password's hash last.
        int result = this.host.hashCode() * 31;
        int combined = FormatUtils.hashString(FormatUtils.hashString(FormatUtils.hashBoolean(FormatUtils.hashInt(this.port, result, 31), 31, this.tls), this.bootstrapToken, 31), this.token, 31);
        return this.password.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text lists all six fields, including the token and password values.
        StringBuilder sb = new StringBuilder("GatewayConnectConfig(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", tls=");
        sb.append(this.tls);
        sb.append(", bootstrapToken=");
        sb.append(this.bootstrapToken);
        sb.append(", token=");
        return FormatUtils.finish(sb, this.token, ", password=", this.password, ")");
    }
}
