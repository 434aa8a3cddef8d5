package unnamed;

/** The composition locals (CompositionLocalMap) under the name the renderer declares them with. */
public interface LocalScope extends ye3 {
}
