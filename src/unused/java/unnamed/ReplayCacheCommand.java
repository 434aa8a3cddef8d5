/*
 * Three commands: start, stop, and stop while resetting the replay cache.
 */
package unnamed;

public enum ReplayCacheCommand {

    START, STOP, STOP_AND_RESET_REPLAY_CACHE
}
