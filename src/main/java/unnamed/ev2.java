package unnamed;

/** The palette the screens read from fv2.a; w is the colour a selected item's border takes. */
public final class ev2 {
    public final long w;

    public ev2(long w) {
        this.w = w;
    }
}
