package unnamed;

/** MutableState under the short name the Java code declares it with; a qb4 where a State is read. */
public interface uy2 extends MutableState, qb4 {
}
