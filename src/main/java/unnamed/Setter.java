package unnamed;

/** A layout node setter under the name the renderer declares it with. */
public interface Setter extends xg {
}
