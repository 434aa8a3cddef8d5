package unnamed;

/** A state the settings list reads and changes. */
public interface WritableState extends MutableState, ReadableState {
}
