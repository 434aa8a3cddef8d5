package unnamed;

/**
 * The settings screen's states, collected flows and remembered values alike, as StateUtils hands
 * them out: each name the list's parts give a state reaches it.
 */
public interface StateHolder extends WritableState, ValueSource {
}
