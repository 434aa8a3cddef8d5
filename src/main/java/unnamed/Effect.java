package unnamed;

/** A layout node step under the name the renderer declares it with. */
public interface Effect extends ma {
}
