package unnamed;

/** Check under the name the buzz picker builds its row's spacing alignment with. */
public final class SpacingAlignment extends Check {
    public SpacingAlignment(int kind) {
        super(kind);
    }
}
