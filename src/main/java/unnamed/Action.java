package unnamed;

/** Something to run, as a playback session's stop action is held. */
public interface Action extends Runnable {
}
