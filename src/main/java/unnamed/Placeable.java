package unnamed;

/** A measured child (Placeable) with its width, as MultiModeTask places it. */
public final class Placeable extends Held<androidx.compose.ui.layout.Placeable> {
    public final int width;

    public Placeable(androidx.compose.ui.layout.Placeable value) {
        super(value);
        this.width = value.getWidth();
    }
}
