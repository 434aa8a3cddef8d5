package unnamed;

/** Compose's MutableState under the name the Java code declares it with, without an import. */
public interface MutableState extends androidx.compose.runtime.MutableState, RoleSetSource, ValueState {
}
