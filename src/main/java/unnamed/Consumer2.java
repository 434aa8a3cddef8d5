package unnamed;

/** androidx.core's Consumer under the name the camera's listeners implement it by. */
public interface Consumer2 extends androidx.core.util.Consumer {
}
