package unnamed;

/** A layout node step the inlined layouts hand to NodeUpdater.apply. */
public interface NodeAction extends ma {
}
