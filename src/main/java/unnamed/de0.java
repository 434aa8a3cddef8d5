package unnamed;

/** The colours a titled section draws with; d is its title's. */
public final class de0 {
    public final long d;

    public de0(long d) {
        this.d = d;
    }
}
