/*
 * Passes an ep1 to ap1; a returns the inherited U and clone returns cloneBuilder().
 */
package unnamed;

public final class DelegatingWrapper extends ap1 implements lt2 {
    @Override
    public final ep1 a() {
        return U;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public DelegatingWrapper(ep1 delegate) {
        super(delegate);
    }
}
