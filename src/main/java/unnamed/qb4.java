package unnamed;

/** A State (read only) under the name the Java code declares it with; uy2 is one. */
public interface qb4 extends RoleSetSource {
}
