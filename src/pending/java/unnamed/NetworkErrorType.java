/*
 * Two network failure kinds: TLS not available, or endpoint unreachable.
 */
package unnamed;

public enum NetworkErrorType {
    TLS_UNAVAILABLE,
    ENDPOINT_UNREACHABLE;
}
