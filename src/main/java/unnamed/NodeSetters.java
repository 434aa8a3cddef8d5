package unnamed;

/** wl0's node factory and setters under the names and types the renderer reads. */
public final class NodeSetters {
    public static final NodeFactory constructor = Wrap.of(NodeFactory.class, wl0.b);
    public static final Setter setMeasurePolicy = Wrap.of(Setter.class, wl0.f);
    public static final Setter setLocalScope = Wrap.of(Setter.class, wl0.e);
    public static final Setter setCompositeKeyHash = Wrap.of(Setter.class, wl0.g);
    public static final Setter setModifier = Wrap.of(Setter.class, wl0.d);
    public static final Effect initialize = Wrap.of(Effect.class, wl0.h);

    private NodeSetters() {
    }
}
