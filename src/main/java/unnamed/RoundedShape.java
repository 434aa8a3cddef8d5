package unnamed;

/** A rounded corner Shape under the name the Java code declares it with. */
public interface RoundedShape extends ou3 {
}
