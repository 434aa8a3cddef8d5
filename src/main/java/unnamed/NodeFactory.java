package unnamed;

/** The layout node constructor the inlined layouts create nodes with. */
public interface NodeFactory extends tm0 {
}
