package unnamed;

/** ContentLambda2's name for the home tabs (NavTab implements it); c0 lists them in order. */
public interface fu1 {
    Iterable<fu1> c0 = (Iterable) java.util.List.of(NavTab.values());

    int ordinal();
}
