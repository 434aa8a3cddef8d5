package unnamed;

/** Check under the short name some files construct it with. */
public final class l extends Check {
    public l(int kind) {
        super(kind);
    }
}
