package unnamed;

/** A layout node factory under the name the renderer declares it with. */
public interface NodeFactory extends tm0 {
}
