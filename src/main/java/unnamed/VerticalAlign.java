package unnamed;

/** Check under the name the settings screen builds the list's spacing alignment with. */
public final class VerticalAlign extends Check {
    public VerticalAlign(int kind) {
        super(kind);
    }
}
