package unnamed;

/** The fill-max-size Modifier under the name the web screen declares it with. */
public interface ce1 extends kv2 {
}
