package unnamed;

/**
 * ap1 subclass whose a() returns the inherited field U and whose clone() returns d_2(); the
 * constructor passes the handle to ap1.
 */
public final class DelegatingHandle extends ap1 implements lt2
{
    @Override
    public final ep1 a() {
        return this.U;
    }
    
    @Override
    public final Object clone() {
        return this.d_2();
    }
    
    public DelegatingHandle(final ep1 handle) {
        super(handle);
    }
}
