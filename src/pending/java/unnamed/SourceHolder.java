/*
 * Holds one SourceRef, set at construction and never changed.
 */
package unnamed;

public final class SourceHolder {
    public final SourceRef source;

    public SourceHolder(SourceRef source) {
        this.source = source;
    }
}
