package unnamed;

/**
 * Adds no members of its own; it only gives cl1 this name.
 */
public interface TtsListener extends cl1 {}
