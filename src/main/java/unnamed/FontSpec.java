package unnamed;

/** A FontStyle by its value (1 italic), as the renderer builds it. */
public final class FontSpec {
    public final int value;

    public FontSpec(int value) {
        this.value = value;
    }
}
