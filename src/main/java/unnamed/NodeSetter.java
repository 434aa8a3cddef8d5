package unnamed;

/** A layout node property setter the inlined layouts hand to NodeUpdater.set. */
public interface NodeSetter extends xg {
}
