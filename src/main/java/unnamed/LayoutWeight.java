package unnamed;

/** ze2 (a row or column child's weight modifier) under the name the renderer builds it with. */
public final class LayoutWeight extends ze2 {
    public LayoutWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}
