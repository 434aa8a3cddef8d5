package unnamed;

/** The type of dm0.a, the empty-slot marker. */
public final class gv2 {
    gv2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
