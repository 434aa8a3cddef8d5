package unnamed;

/** MutableState under the short name the Java code declares it with. */
public interface uy2 extends MutableState {
}
